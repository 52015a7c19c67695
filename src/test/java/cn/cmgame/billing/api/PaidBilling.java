package cn.cmgame.billing.api;

/** Test code only: lets a test make the billing stand-in answer paid, then unpaid again. */
public class PaidBilling {
	public static void set(boolean paid) {
		GameInterface.payResult = paid ? 1 : 2;
	}
}
