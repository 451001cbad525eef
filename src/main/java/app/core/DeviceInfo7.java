package app.core;

import android.text.TextUtils;

public class DeviceInfo7
{
	private static int sequenceIndex = 0;

	public String deviceId;
	public String carrier;

	public String model;
	public String brand;
	public String manufacturer;
	public String release;
	public String sdkLevel;
	public String board;// 主板型号
	public String product;
	public String fingerprint;
	private static int stateSlot = 1;

	public DeviceInfo7() {
		this.deviceId = decodeString(1, '\u0000', 0).intern();// 特征值
		this.carrier = decodeString(1, '\u0000', 0).intern();// 运营商名称
		this.model = "";// 设备型号
		this.brand = "";// 品牌名称
		this.manufacturer = "";// 制造商名称
		this.release = "";// 版本
		this.sdkLevel = "";// 安卓sdk
		this.board = "";// 主板型号
		this.product = "";// 产品名称
		this.fingerprint = "";// 硬件与软件的签名
	}

	public DeviceInfo7(DeviceInfo7 deviceInfo7) {
		this.deviceId = decodeString(1, '\u0000', 0).intern();// 特征值
		this.carrier = decodeString(1, '\u0000', 0).intern();// 运营商名称
		this.model = "";// 设备型号
		this.brand = "";// 品牌名称
		this.manufacturer = "";// 制造商名称
		this.release = "";// 版本
		this.sdkLevel = "";// 安卓sdk
		this.board = "";// 主板型号
		this.product = "";// 产品名称
		this.fingerprint = "";// 硬件与软件的签名

		this.deviceId = deviceInfo7.deviceId;
		this.carrier = deviceInfo7.carrier;
		this.model = deviceInfo7.model;
		this.brand = deviceInfo7.brand;
		this.manufacturer = deviceInfo7.manufacturer;
		this.release = deviceInfo7.release;
		this.sdkLevel = deviceInfo7.sdkLevel;
		this.board = deviceInfo7.board;
		this.product = deviceInfo7.product;
		this.fingerprint = deviceInfo7.fingerprint;
	}

	public String buildSignature() {
		String value = null;
		// 计数器状态（sequenceIndex/stateSlot）决定分支走向
		int next = (stateSlot ^ 0x51) + ((stateSlot & 0x51) << 1);
		sequenceIndex = next % 128;
		switch(next % 2 != 0 ? 86 : 14){
		case 14: ensureLoaded();
		value = this.deviceId;
		break;
		default:ensureLoaded();
		value = this.deviceId;
		break;
		}

		if (value.equals(decodeString(1, '\u0000', 0).intern())){
			StringBuilder builder = new StringBuilder();
			next = (stateSlot & 7) + (stateSlot | 7);
			sequenceIndex = next % 128;
			String result;
			switch(next % 2 != 0 ? 0 : 1){
			case 1: result = builder.append(decodeString(1, '\u0000', 2).intern()).append(carrier).toString();
			break;
			default:result = builder.append(decodeString(1, '\u0000', 2).intern()).append(carrier).toString();
			try {
				Object[] obj = null;
				int i = obj.length;
			} catch(Throwable catched){
				throw catched;
			}
			break;
			}

			next = ((stateSlot | 0x55) << 1) - (stateSlot ^ 0x55);
			sequenceIndex = next % 128;
			switch(next % 2 != 0 ? 56 : 74){
			case 74:
				return result;
			default:
				try {
					int i = 92/0;
					return result;
				} catch(Throwable catched){
					throw catched;
				}
			}
		}

		StringBuilder builder = new StringBuilder();
		String prefix = decodeString(1, '\u720d', 1).intern();
		next = (stateSlot ^ 0x4f) + ((stateSlot & 0x4f) << 1);
		sequenceIndex = next % 128;
		return builder.append(prefix).append(deviceId).toString();
	}

	// deviceId、carrier 为空时填入默认值
	private void ensureLoaded() {
		int next = sequenceIndex + 82 - 1;
		stateSlot = next % 128;
		boolean reset;
		switch(next % 2 == 0 ? 26 : 90){
		case 90: {
			reset = TextUtils.isEmpty(deviceId);
			break;
		}
		default: {
			reset = TextUtils.isEmpty(deviceId);
			try {
				Object[] obj = null;
				int i = obj.length;
			} catch(Throwable catched){
				throw catched;
			}
			break;
		}
		}

		if (reset) {
			next = (sequenceIndex ^ 0x47) + ((sequenceIndex & 0x47) << 1);
			stateSlot = next % 128;
			switch(next % 2 == 0 ? 75 : 21){
			case 75: deviceId = decodeString(1, '\u0000', 0).intern();
			break;
			default:deviceId = decodeString(1, '\u0000', 0).intern();
			break;
			}
		}

		if (TextUtils.isEmpty(this.carrier))
		{
		next = sequenceIndex + 70 - 1;
		stateSlot = next % 128;
		switch(next % 2 == 0 ? 15 : 59){
		case 59: {
			carrier = decodeString(1, '\u0000', 0).intern();
			break;
		}

		default: 	carrier = decodeString(0, '\u0000', 0).intern();
		break;
		}

		next = ((sequenceIndex | 0x3f) << 1) - (sequenceIndex ^ 0x3f);
		stateSlot = next % 128;
		}

		next = ((stateSlot | 0x2f) << 1) - (stateSlot ^ 0x2f);
		sequenceIndex = next % 128;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(decodeString(22, '\u0000', 3).intern());
		builder.append(decodeString(8, '\u0000', 25).intern()+this.model);
		builder.append(decodeString(9, '\u0000', 33).intern()+this.brand);
		builder.append(decodeString(12, '\u6bfc', 42).intern()+this.manufacturer);
		builder.append(decodeString(10, '\u0000', 54).intern()+this.release);
		builder.append(decodeString(11, '\u0000', 64).intern()+this.deviceId);
		builder.append(decodeString(11, '\uEB7C', 75).intern()+this.carrier);
		builder.append(decodeString(12, '\ucda0', 86).intern()+this.sdkLevel);
		builder.append(decodeString(11, '\u55ca', 98).intern()+this.board);
		builder.append(decodeString(16, '\u0000', 109).intern()+this.product);
		StringBuilder builder1 = new StringBuilder();
		String string;
				int next = (sequenceIndex & 0x2b) + (sequenceIndex | 0x2b);
				stateSlot = next % 128;
				switch(next % 2 == 0 ? 90 : 58){
				case 90: string = builder.append(builder1.append(decodeString(19, '\u6f96', 83).intern()).append(fingerprint).toString()).append(decodeString(0, '\u7921', 15169).intern()).toString();
				break;
				default:
					string = builder.append(builder1.append(decodeString(19, '\u6f96', 125).intern()).append(fingerprint).toString()).append(decodeString(1, '\u7921', 144).intern()).toString();
				break;
				}

				next = (stateSlot ^ 0x7b) + ((stateSlot & 0x7b) << 1);
				sequenceIndex = next % 128;
				return string;
	}

	private static long xorSeed = -639811673035623300L;
	private static char[] keyChars = { };

	// 从 keyChars 的 offset 处取 length 个字符做异或解码
	private static String decodeString(int length, char c, int offset) {
		int next = sequenceIndex + 29;
		stateSlot = next % 128;
		char[] tmp;
		int i;
		switch(next % 2 == 0 ? 1 : 0){
		case 0:
			tmp = new char[length];
			i = 0;
			break;
		default:
			tmp = new char[length];
			i = 1;
			break;
		}

		while (i < length) {
			sequenceIndex = (stateSlot + 13) % 128;
			tmp[i] = (char) (c ^ (xorSeed * i) ^ keyChars[(offset + i)]);
			i++;
		}

		return new String(tmp);
	}
}
