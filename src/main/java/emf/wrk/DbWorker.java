/*
 * Opens one MySQL connection when an instance is created, then reads two tables into plain text,
 * with the match rows ending in HTML line breaks. Both readers run only while the connected flag
 * set at construction is true, and close releases the connection.
 */
package emf.wrk;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DbWorker {

	private Connection conn;

	/**
	 * The field initializer runs open during construction, so a failed connection leaves connected
	 * false and both readers return an empty string.
	 */
	boolean connected = open();
	private boolean open() {
		boolean ok = false;
		// zeroDateTimeBehavior=convertToNull makes the driver return null for zero dates instead
		// of throwing.
		String piloteODBCPathDb = "jdbc:mysql://db.example:3306/sample_db?zeroDateTimeBehavior=convertToNull";
		try {
			Class.forName("com.mysql.jdbc.Driver");
			conn = DriverManager.getConnection(piloteODBCPathDb, "db_user","PASSWORD_PLACEHOLDER");
			ok = true;

		} catch (SQLException e) {
			System.out.println(e.getMessage());
		} catch (ClassNotFoundException e) {
			System.out.println(e.getMessage());
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return ok;
	}

	public boolean close() {
		boolean ok = false;
		try {
			if (conn != null && !conn.isClosed())
				conn.close();
				ok = true;
		} catch (SQLException e) {}
		return ok;
	}

	public String readClass() {
		String listClass = "";
		// A query error stops the loop silently, returning whatever rows were appended before it.
		if (connected)
				try (Statement st = conn.createStatement()) {

					ResultSet rs = st.executeQuery("select * from t_classe");
					while (rs.next()){
						// Each key is followed by a space, so keys 1 and 2 give "1 2 ".
						listClass += rs.getString("pk_classe") + " ";
					}
				} catch (SQLException e) {
				} catch (NullPointerException npe) {
				}
		return listClass;
	}

	public String readMatch() {
		String listMatch = "";
		if (connected)
				try (Statement st = conn.createStatement()) {
					ResultSet rs = st.executeQuery("select * from t_match");
					while (rs.next()){
						String pk = rs.getString("pk_match");
						String date = rs.getString("date_match");
						String heure = rs.getString("heure_match");
						// Null columns appear as the text "null", because string concatenation
						// converts them.
						listMatch += pk + " " + date +" " + heure + "<br>";
					}
				} catch (SQLException e) {
				} catch (NullPointerException npe) {
				}
		return listMatch;
	}
}
