// Stand-in for the channel SDK host's order: what the game buys, and the status and reason the plug-in gives it.
package com.netease.ntunisdk.base;

import java.util.HashMap;
import java.util.Map;

public class OrderInfo {
	private final String orderId;
	private final String productId;
	private final String productName;
	private final String orderEtc;
	// pay codes of the product by channel
	private final Map<String, String> sdkPids = new HashMap<String, String>();
	// 2: paid; 3: not paid
	private int orderStatus;
	private String orderErrReason;

	public OrderInfo(String orderId, String productId, String productName, String orderEtc) {
		this.orderId = orderId;
		this.productId = productId;
		this.productName = productName;
		this.orderEtc = orderEtc;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getOrderEtc() {
		return orderEtc;
	}

	public Map<String, String> getSdkPids() {
		return sdkPids;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderErrReason() {
		return orderErrReason;
	}

	public void setOrderErrReason(String orderErrReason) {
		this.orderErrReason = orderErrReason;
	}
}
