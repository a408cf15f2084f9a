package com.rs.bsx.entity;

/** The server's answer to a post; filled by Gson. */
public class JsonTip {
	private int status;
	private String message;

	public int getStatus() {
		return status;
	}
	public String getMessage() {
		return message;
	}
}
