/*
 * Holds a shop's id, shop id and bank code, with a getter and a setter for each. Every accessor
 * also advances two static counters shared by all instances; each step adds a constant and reduces
 * the sum modulo 128.
 */
package app.core;

public class ShopBank {
	/**
	 * Both counters are static, so accessor calls on any instance move the same pair of values.
	 */
	private static int onKeyDown = 1;
	private static int subscribeUi = 0;
	private Long id;
	private String shopId;
	private String bankCode;

	public ShopBank(Long id, String shopId, String bankCode) {
		try {
			this.id = id;
			this.shopId = shopId;
			this.bankCode = bankCode;
		} catch (NullPointerException e) {
			throw e;
		}
	}

	public ShopBank() {
	}

	public Long getId() {
		int obj = subscribeUi;
		int next = (obj ^ 43) + ((obj & 43) << 1);
		onKeyDown = next % 128;
		if (next % 2 == 0) {
			Long value = id;
			// Throws ArithmeticException when reached
			int trap = 77 / 0;
			return value;
		}
		return id;
	}

	public void setId(Long id) {
		int obj = onKeyDown;
		// ((obj | 37) << 1) - (obj ^ 37) also equals obj + 37, and the modulo keeps the stored
		// counter below 128.
		int next = ((obj | 37) << 1) - (obj ^ 37);
		subscribeUi = next % 128;
		this.id = id;
		next = subscribeUi + 104 - 1;
		onKeyDown = next % 128;
	}

	public String getShopId() {
		int obj = onKeyDown;
		int next = (obj & 119) + (obj | 119);
		subscribeUi = next % 128;
		String value = shopId;
		next = onKeyDown + 56 - 1;
		subscribeUi = next % 128;
		return value;
	}

	public void setShopId(String shopId) {
		int obj = subscribeUi;
		int next = (obj ^ 29) + ((obj & 29) << 1);
		onKeyDown = next % 128;
		this.shopId = shopId;
		obj = subscribeUi;
		next = ((obj | 61) << 1) - (obj ^ 61);
		onKeyDown = next % 128;
	}

	public String getBankCode() {
		int next = onKeyDown + 103;
		subscribeUi = next % 128;
		String value;
		if (next % 2 != 0) {
			value = bankCode;
			// Throws NullPointerException when reached
			int length = ((Object[]) null).length;
		} else {
			value = bankCode;
		}
		int obj = subscribeUi;
		next = (obj ^ 91) + ((obj & 91) << 1);
		onKeyDown = next % 128;
		return value;
	}

	public void setBankCode(String bankCode) {
		int obj = onKeyDown;
		int next = (obj ^ 105) + ((obj & 105) << 1);
		subscribeUi = next % 128;
		this.bankCode = bankCode;
		obj = onKeyDown;
		next = (obj ^ 115) + ((obj & 115) << 1);
		subscribeUi = next % 128;
	}
}
