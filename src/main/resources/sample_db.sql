CREATE TABLE IF NOT EXISTS t_classe (pk_classe INT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS t_match (pk_match INT PRIMARY KEY, date_match DATE, heure_match TIME);
