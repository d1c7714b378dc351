/*
 * Tests DbWorker against a live MySQL database: each test first resets a table through fill, then
 * checks the text that a DbWorker read method builds from those rows.
 */
package emf.wrk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.Test;

public class DbWorkerTest {

	/**
	 * Deletes every row before inserting, so each test sees only its own rows; each Object array
	 * is one row, with element i bound to placeholder i + 1.
	 */
	private void fill(String table, String insert, Object[]... rows) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:mysql://db.example:3306/sample_db", "db_user", "PASSWORD_PLACEHOLDER")) {
			c.createStatement().executeUpdate("delete from " + table);
			PreparedStatement ps = c.prepareStatement(insert);
			for (Object[] row : rows) {
				for (int i = 0; i < row.length; i++)
					ps.setObject(i + 1, row[i]);
				ps.executeUpdate();
			}
		}
	}

	@Test
	public void readClassGivesEachKeyAndASpace() throws Exception {
		fill("t_classe", "insert into t_classe values (?)", new Object[] {1}, new Object[] {2});
		DbWorker w = new DbWorker();
		assertEquals("1 2 ", w.readClass());
		// Once close returns true, readClass yields an empty string.
		assertTrue(w.close());
		assertEquals("", w.readClass());
	}

	@Test
	public void readMatchGivesEachRowWithZeroDateAsNull() throws Exception {
		// The zero date with a null time must come back as "null null".
		fill("t_match", "insert into t_match values (?, ?, ?)", new Object[] {1, "2026-12-15", "18:30:00"}, new Object[] {2, "0000-00-00", null});
		assertEquals("1 2026-12-15 18:30:00<br>2 null null<br>", new DbWorker().readMatch());
	}
}
