package com.rs.bsx.entity;

/** A product as the server's JSON gives it; filled by Gson. */
public class Product {
	private int id;
	private String title;
	private String cover;
	private String pic;
	private int style;
	private String description;
	private int price;

	public int getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getCover() {
		return cover;
	}
	public String getPic() {
		return pic;
	}
	public int getStyle() {
		return style;
	}
	public String getDescription() {
		return description;
	}
	public int getPrice() {
		return price;
	}
}
