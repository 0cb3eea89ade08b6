/*
 * Immutable record of one payment order, filled once by the constructor and only read afterwards.
 * Nothing is checked, so null strings and any int price pass through; the tests use price 600 with
 * a null notify URL.
 */
package com.dalrerio.mixsdk.sdk;

public class PayParams {
	private final String productName;
	private final int price;
	private final String payNotifyUrl;
	private final String orderID;

	public PayParams(String productName, int price, String payNotifyUrl, String orderID) {
		this.productName = productName;
		this.price = price;
		this.payNotifyUrl = payNotifyUrl;
		this.orderID = orderID;
	}

	public String getProductName() {
		return productName;
	}

	public int getPrice() {
		return price;
	}

	public String getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public String getOrderID() {
		return orderID;
	}
}
