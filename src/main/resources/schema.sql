CREATE TABLE IF NOT EXISTS articles (
	article_no INT AUTO_INCREMENT PRIMARY KEY,
	user_id VARCHAR(20) NOT NULL,
	subject VARCHAR(100) NOT NULL,
	content TEXT,
	hit INT NOT NULL DEFAULT 0,
	like_cnt INT NOT NULL DEFAULT 0,
	register_time TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS comments (
	comment_no INT AUTO_INCREMENT PRIMARY KEY,
	article_no INT NOT NULL,
	user_id VARCHAR(20) NOT NULL,
	content TEXT,
	like_cnt INT NOT NULL DEFAULT 0,
	register_time TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS article_likes (
	user_id VARCHAR(20) NOT NULL,
	article_no INT NOT NULL,
	PRIMARY KEY (user_id, article_no)
);

CREATE TABLE IF NOT EXISTS comment_likes (
	user_id VARCHAR(20) NOT NULL,
	comment_no INT NOT NULL,
	PRIMARY KEY (user_id, comment_no)
);

CREATE TABLE IF NOT EXISTS users (
	user_id VARCHAR(20) PRIMARY KEY,
	password VARCHAR(100) NOT NULL,
	user_name VARCHAR(50),
	email VARCHAR(100),
	refresh_token VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS favorites (
	user_id VARCHAR(20) NOT NULL,
	dong_code CHAR(10) NOT NULL,
	PRIMARY KEY (user_id, dong_code)
);

CREATE TABLE IF NOT EXISTS region_codes (
	dong_code CHAR(10) PRIMARY KEY,
	sido_name VARCHAR(30) NOT NULL,
	gugun_name VARCHAR(30),
	dong_name VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS house_deals (
	deal_no INT AUTO_INCREMENT PRIMARY KEY,
	sigungu VARCHAR(100),
	building_name VARCHAR(100),
	deal_type VARCHAR(10),
	area DOUBLE,
	deal_ym INT,
	deal_day INT,
	deposit INT,
	rent INT,
	floor INT,
	build_year INT,
	road_name VARCHAR(100),
	type VARCHAR(20),
	dong_code CHAR(10)
);
