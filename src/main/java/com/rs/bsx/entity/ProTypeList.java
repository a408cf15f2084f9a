package com.rs.bsx.entity;

import java.util.List;

/** One page of a product list; filled by Gson. */
public class ProTypeList {
	/** The number of pages. */
	private int pageSize;
	private List<Product> productList;

	public int getPageSize() {
		return pageSize;
	}
	public List<Product> getProductList() {
		return productList;
	}
}
