CREATE TABLE media_banner (
    brand VARCHAR(32),
    type VARCHAR(32),
    source VARCHAR(255),
    pic VARCHAR(255),
    ratio DOUBLE,
    title VARCHAR(255),
    `desc` VARCHAR(255),
    seq INT,
    status INT
);

CREATE TABLE reservation_prov (
    prov VARCHAR(32),
    uid VARCHAR(64),
    brand VARCHAR(32),
    cnt INT,
    create_time BIGINT,
    last_updated BIGINT,
    PRIMARY KEY (brand, prov, uid)
);

CREATE TABLE user_collect_video (
    uid VARCHAR(64),
    pid VARCHAR(64),
    wid VARCHAR(64),
    create_time BIGINT,
    PRIMARY KEY (uid, pid, wid)
);

CREATE TABLE reservation (
    brand VARCHAR(32),
    uid VARCHAR(64),
    school_id VARCHAR(64),
    valid BOOLEAN NOT NULL DEFAULT TRUE
);
