/*
 * Binds JSON text to Java objects, and Java objects back to JSON, by reflection over their fields.
 * parse either builds a List or array element by element, recursing for each entry, or creates the
 * target through its no-argument constructor. It then fills each non-static, non-transient field
 * from the key named by the field or its FieldName annotation, passing the value through
 * convertValue, which calls parse again for nested objects. toJson hands off to buildJsonObject,
 * which turns each field into a JSON value with toJsonValue; toJsonValue calls buildJsonObject
 * again for any bean it does not otherwise recognise. Checked exceptions leave through rethrow,
 * and the strings used while handling errors come from decodeChars and decodeBytes over static
 * tables.
 */
package tw.com.norvato.lib.token.utils;

import android.text.TextUtils;

import app.errors.reflect.ReflectionException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.Document2;
import app.core.JsonArray;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.ValidatedBy;

public final class JsonBinder {

	/**
	 * Source characters for decodeChars; initTables assigns this from the static block before
	 * byteTable and mask are set.
	 */
	private static char[] charTable;
	/**
	 * Multiplied by each character's position and XORed into it by decodeChars.
	 */
	private static long keySeed;
	/**
	 * Holds the values decodeBytes subtracts in turn to build its bytes; it is also indexed
	 * directly to pick decodeBytes arguments.
	 */
	private static final byte[] byteTable;
	/**
	 * Combined with constants in parse to derive decodeBytes arguments; 248 & 0x154 gives 80.
	 */
	private static int mask;

	static {
		// Runs first, so charTable and keySeed are set before any other static code can call
		// decodeChars.
		initTables();
		byteTable = new byte[] {};
		mask = 248;
	}

	/**
	 * 把 Json 文字型別轉換成指定的 物件型別
	 */
	public static <T> T parse(String strObject, Class<T> objectClass) {
		// One outer try lets any Throwable, checked ones from reflection included, leave through
		// rethrow without being wrapped.
		try {
			if (TextUtils.isEmpty(strObject)) return null;
			// Records whether at least one element or field received a value; if none did, the
			// caller gets null instead of an empty list, array or bean.
			boolean hasAny = false;
			//
			if (ReflectionUtils.isValueType(objectClass)) { // 轉換類型是陣列 or List
				List<Object> tList = new ArrayList<Object>();
				JsonArray jsonArray;
				//
				try {
					jsonArray = new JsonArray(strObject);
				} catch (ReflectionException e) {
					try {
						// The handler looks up a no-argument method, named by decodeBytes, on the
						// exception type, invokes it on the caught exception and returns null; if
						// that reflective call fails, its cause replaces the
						// InvocationTargetException wrapper. The same handler pattern recurs
						// throughout the class.
						ReflectionException.class.getMethod(decodeBytes(byteTable[47], byteTable[47], byteTable[47]), null).invoke(e, null);
						return null;
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
				}
				// Each element is turned back into text and parsed again, so nested arrays and
				// objects take the same path.
				for (int index=0; index < jsonArray.size(); index++) {
					try {
						Object t = null;
						//
						if (!ReflectionUtils.isArrayType(objectClass)) {
							// For a non-array type, the element class is the first type argument
							// of objectClass's generic superclass, so objectClass must extend a
							// parameterized class, such as an anonymous subclass of
							// ArrayList<Foo>.
							t = parse(jsonArray.get(index).toString(), (Class) ((ParameterizedType) objectClass.getGenericSuperclass()).getActualTypeArguments()[0]);
						} else if (objectClass.getComponentType() != null) {
							t = parse(jsonArray.get(index).toString(), objectClass.getComponentType());
						}
						// Elements that bind to null are dropped, so the result can be shorter
						// than the JSON array.
						if (t != null) {
							hasAny = true;
							tList.add(t);
						}
					} catch (ReflectionException e) {
						// 單一值無法解析時略過，繼續處理下一個
						try {
							// Here the handler does not return, so the loop carries on with the
							// next index.
							ReflectionException.class.getMethod(decodeBytes(byteTable[47], byteTable[47], byteTable[47]), null).invoke(e, null);
						} catch (Throwable thrown) {
							Throwable cause = thrown.getCause();
							if (cause != null) {
								throw cause;
							}
							throw thrown;
						}
					}
				}
				
				// 全部都無法解析，就回傳 null
				if (!hasAny) return null;

				if (ReflectionUtils.isArrayType(objectClass)) {
					// Array.newInstance uses the real component type, so the cast to T holds;
					// three parsed elements for String[].class give a String[3].
					return (T) tList.toArray((Object[]) Array.newInstance(objectClass.getComponentType(), tList.size()));
				} else {
					// The result is a plain ArrayList, not an instance of objectClass.
					return (T) tList;
				}
			}
			
			//
			T obj;
			try {
				// Needs a no-argument constructor; setAccessible lets a private one be used.
				Constructor<T> constructor = objectClass.getDeclaredConstructor();
				constructor.setAccessible(true);
				obj = constructor.newInstance();
			} catch (NoSuchMethodException e2) {
				try {
					// 248 & 0x154 is 80, and 80 & 0x3c is 16; these feed decodeBytes to produce a
					// class name for Class.forName.
					byte classKey = (byte) (mask & 0x154);
					Class<?> exceptionClass = Class.forName(decodeBytes(classKey, (byte) (classKey & 0x3c), byteTable[33]));
					exceptionClass.getMethod(decodeBytes(byteTable[47], byteTable[47], byteTable[47]), null).invoke(e2, null);
					return null;
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			} catch (Exception e2) {
				// Other instantiation failures, such as an abstract class or a constructor that
				// throws, also end in null here.
				try {
					Exception.class.getMethod(decodeBytes(byteTable[47], byteTable[47], byteTable[47]), null).invoke(e2, null);
					return null;
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			}

			//
			Document2 jsonObject;
			try {
				// The text is parsed as a JSON object only after the instance exists; a parse
				// failure also gives null.
				jsonObject = new Document2(strObject);
			} catch (ReflectionException e) {
				try {
					ReflectionException.class.getMethod(decodeBytes(byteTable[47], byteTable[47], byteTable[47]), null).invoke(e, null);
					return null;
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			}
			List<Field> fields = ReflectionUtils.getAllFields(objectClass);
			String fieldName;
			Object jsonValue;
			//
			try {
				Iterator iterator = HexCodec.nonNullList(fields).iterator();
				while (iterator.hasNext()) {
					Field field = (Field) iterator.next();
					fieldName = field.getName();
					// FieldName overrides the JSON key; a field userId annotated with name
					// "user_id" is read from "user_id".
					Annotation fieldNameAnnotation = ReflectionUtils.getFieldAnnotation(field, FieldName.class);
					if (fieldNameAnnotation != null) {
						fieldName = ((FieldName) fieldNameAnnotation).name();
					}
					field.setAccessible(true);
					//
					int modifier = field.getModifiers();
					// Static and transient fields are skipped, matching buildJsonObject, so keys
					// written by toJson come back here.
					if (Modifier.isStatic(modifier) || Modifier.isTransient(modifier))  continue;
					//
					jsonValue = jsonObject.get(fieldName);
					// A Document2.NULL value skips conversion and is later stored as Java null.
					if (!Document2.NULL.equals(jsonValue)) {
						Class<?> fieldClass = field.getType();
						if (ReflectionUtils.isListType(fieldClass)) {
							// For List fields, the element type comes from the field's declared
							// generic type; List<Foo> gives Foo.
							jsonValue = convertValue(jsonObject.get(fieldName), fieldClass, (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);
						} else {
							jsonValue = convertValue(jsonObject.get(fieldName), fieldClass, null);
						}
						
						// 原始型別、包裝型別與 String 依欄位型別再轉換一次
						if (jsonValue != null) {
							// convertValue leaves primitives and boxed values as they are, so this
							// pass fits them to the exact field type. An Integer 5 for a long
							// field becomes 5L through Long.parseLong("5"). Text that does not
							// parse, such as "5.0" for an int, throws into the outer handler for
							// the whole object.
							if (fieldClass.isPrimitive() || Byte.class.equals(fieldClass) || Character.class.equals(fieldClass)
									|| Short.class.equals(fieldClass) || Integer.class.equals(fieldClass)
									|| Long.class.equals(fieldClass) || Boolean.class.equals(fieldClass)
									|| Double.class.equals(fieldClass) || Float.class.equals(fieldClass)
									|| String.class.equals(fieldClass)) {
								if (byte.class.equals(fieldClass) || Byte.class.equals(fieldClass)) {
									jsonValue = Byte.parseByte(jsonValue.toString());
								} else if (char.class.equals(fieldClass) || Character.class.equals(fieldClass)) {
									jsonValue = jsonValue.toString().charAt(0);
								} else if (short.class.equals(fieldClass) || Short.class.equals(fieldClass)) {
									jsonValue = Short.parseShort(jsonValue.toString());
								} else if (int.class.equals(fieldClass) || Integer.class.equals(fieldClass)) {
									jsonValue = Integer.parseInt(jsonValue.toString());
								} else if (long.class.equals(fieldClass) || Long.class.equals(fieldClass)) {
									jsonValue = Long.parseLong(jsonValue.toString());
								} else if (boolean.class.equals(fieldClass) || Boolean.class.equals(fieldClass)) {
									// Any text other than "true", in any case, gives false.
									jsonValue = Boolean.parseBoolean(jsonValue.toString());
								} else if (double.class.equals(fieldClass) || Double.class.equals(fieldClass)) {
									jsonValue = Double.parseDouble(jsonValue.toString());
								} else if (float.class.equals(fieldClass) || Float.class.equals(fieldClass)) {
									jsonValue = Float.parseFloat(jsonValue.toString());
								} else if (String.class.equals(fieldClass)) {
									jsonValue = jsonValue.toString();
								}
							}
						}
					}
					
					// 找出所有自定義的 Annotation
					for (Annotation annotation : field.getAnnotations()) {
						// Only annotations whose own type carries ValidatedBy act as validators.
						ValidatedBy validatedBy = annotation.annotationType().getAnnotation(ValidatedBy.class);
						if (validatedBy == null) continue;
						Class<? extends AnnotationFilter> filterClass = validatedBy.validatorClass();
						Constructor<? extends AnnotationFilter> filterConstructor;
						try {
							// Each validator class needs a no-argument constructor.
							filterConstructor = filterClass.getDeclaredConstructor();
							filterConstructor.setAccessible(true);
						} catch (Exception e) {
							try {
								Exception.class.getMethod(decodeBytes(byteTable[47], byteTable[47], byteTable[47]), null).invoke(e, null);
							} catch (Throwable thrown) {
								Throwable cause = thrown.getCause();
								if (cause != null) {
									throw cause;
								}
								throw thrown;
							}
							// After the handler runs, the exception goes on to the outer handler,
							// ending the whole parse.
							throw e;
						}
						// A new filter is made for each annotation on each field.
						AnnotationFilter filter = filterConstructor.newInstance();
						// A rejecting filter aborts the whole parse with null, not just this
						// field; acceptsObject sees the converted value, which may be null or
						// Document2.NULL.
						if (!filter.acceptsAnnotation(annotation)) {
							return null; // 強制回傳，不繼續往下執行
						}
						if (!filter.acceptsObject(jsonValue)) {
							return null;
						}
					}
					//
					if (jsonValue == null) continue;
					// Counts a field as soon as it has any non-null value, the JSON null marker
					// included.
					hasAny = true;
					field.set(obj, Document2.NULL.equals(jsonValue) ? null : jsonValue);
				}
				//
				return hasAny ? obj : null;
			} catch (Exception e) {
				// A failure anywhere in the field loop (conversion, validation or field.set) ends
				// the whole parse.
				try {
					Exception.class.getMethod(decodeBytes(byteTable[47], byteTable[47], byteTable[47]), null).invoke(e, null);
					return null;
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			}
		} catch (Throwable thrown) {
			// Rethrows the Throwable as it is, checked or not, without declaring it.
			throw rethrow(thrown);
		}
	}

	
	/**
	 * 進行原始型別值的轉換
	 */
	private static <T> T convertValue(Object valueObj, Class<T> fieldClass, Class<?> actualClass) {
		try {
			// An exact class match is returned as it is, such as a String for a String field.
			if (valueObj.getClass().equals(fieldClass)) {
				return (T) valueObj;
			} else if (valueObj instanceof JsonArray) {
				// A JSON array converts only for the collection types isValueType accepts; any
				// other target gives null.
				if (ReflectionUtils.isValueType(fieldClass)) {
					try {
						JsonArray jsonArray = (JsonArray) valueObj;
						List<Object> objList = new ArrayList<Object>();
						Class<?> arrayClass;
						// Element type is the component type for arrays, or the actualClass passed
						// by the caller for lists; with neither, the result is null.
						if (ReflectionUtils.isArrayType(fieldClass)) {
							arrayClass = fieldClass.getComponentType();
						} else {
							arrayClass = actualClass;
						}

						if (arrayClass == null) return null;

						for (int index=0; index < jsonArray.size(); index++) {
							// Elements are converted recursively, and null results are dropped.
							Object obj = convertValue(jsonArray.getValue(index), arrayClass, null);
							if (obj != null) {
								objList.add(obj);
							}
						}

						// For lists the ArrayList is cast to fieldClass, so fieldClass must accept
						// an ArrayList.
						return ReflectionUtils.isArrayType(fieldClass) ?
							fieldClass.cast(objList.toArray((Object[]) Array.newInstance(arrayClass, objList.size()))) :
							fieldClass.cast(objList);
						
					} catch (Exception e) {
						try {
							Exception.class.getMethod(decodeBytes(byteTable[47], byteTable[47], byteTable[47]), null).invoke(e, null);
							return null;
						} catch (Throwable thrown) {
							Throwable cause = thrown.getCause();
							if (cause != null) {
								throw cause;
							}
							throw thrown;
						}
					}
				}
				return null;
			} else if (valueObj instanceof Document2) {
				// A JSON object binds to any non-array, non-List target by parsing its text again;
				// List and array targets get null.
				if (!fieldClass.isArray() && !List.class.equals(fieldClass)) {
					return parse(valueObj.toString(), fieldClass);
				}
				return null;
			}

			if (fieldClass.isEnum()) {
				// Needs the exact constant name; an unknown name throws IllegalArgumentException,
				// which leaves through rethrow.
				return (T) Enum.valueOf((Class) fieldClass, valueObj.toString());
			}

			if (Date.class.equals(fieldClass)) {
				try {
					// The date pattern is read from charTable at offset 0, 26 characters long, and
					// parsed with an English locale.
					SimpleDateFormat dateFormat = new SimpleDateFormat(decodeChars('\u4d30', 0, 26).intern(), Locale.ENGLISH);
					return fieldClass.cast(dateFormat.parse(valueObj.toString()));
				} catch (ParseException e) {
					try {
						Class<?> exceptionClass = Class.forName(decodeBytes(byteTable[93], byteTable[4], byteTable[33]));
						exceptionClass.getMethod(decodeBytes(byteTable[47], byteTable[47], byteTable[47]), null).invoke(e, null);
						return null;
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
				}
			}
			
			// Primitive field types skip this block and keep the raw value; parse does the exact
			// conversion afterwards.
			if (!fieldClass.isPrimitive()) {
				// 包裝型別或 String 欄位，值本身已是包裝型別或 String 時直接回傳
				if (Byte.class.equals(fieldClass) || Character.class.equals(fieldClass) || Short.class.equals(fieldClass)
						|| Integer.class.equals(fieldClass) || Long.class.equals(fieldClass)
						|| Boolean.class.equals(fieldClass) || Double.class.equals(fieldClass)
						|| Float.class.equals(fieldClass) || String.class.equals(fieldClass)) {
					// A boxed or String target takes any boxed value or String unchanged, even of
					// another type, such as an Integer for a Long field.
					if (valueObj instanceof Byte || valueObj instanceof Character || valueObj instanceof Short
							|| valueObj instanceof Integer || valueObj instanceof Long || valueObj instanceof Boolean
							|| valueObj instanceof Double || valueObj instanceof Float || valueObj instanceof String) {
						return (T) valueObj;
					}
				}
				try {
					// Any other reference type is cast; a ClassCastException goes to the handler,
					// which returns null.
					return fieldClass.cast(valueObj);
				} catch (ClassCastException e) {
					try {
						Class<?> exceptionClass = Class.forName(decodeBytes((byte) (byteTable[7] - 1), (byte) -byteTable[10], byteTable[33]));
						exceptionClass.getMethod(decodeBytes(byteTable[47], byteTable[47], byteTable[47]), null).invoke(e, null);
						return null;
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
				}
			}

			// Only primitive targets reach here.
			return (T) valueObj;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}


	public static Document2 toJson(Object object) {
		// Passing true writes null fields as Document2.NULL instead of leaving them out.
		return buildJsonObject(object, true);
	}
	
	
	public static Document2 buildJsonObject(Object object, boolean isJsonObject) {
		try {
			Document2 jsonObject = new Document2();
			String fieldName;
			Object value, fResult;
			// isJsonObject decides whether null fields appear as Document2.NULL or are left out,
			// and it is passed down to nested arrays, lists and beans.
			List<Field> fields = ReflectionUtils.getAllFields(object.getClass());

			try {
				for (Field field : fields) {
					field.setAccessible(true);
				
					int modifier = field.getModifiers();
					if (Modifier.isStatic(modifier)) continue;
					if (Modifier.isTransient(modifier)) continue;
					
					fieldName = field.getName();
					
					// 找出 FieldName 是否有自定義名子
					for (Annotation annotation : field.getAnnotations()) {
						// The first FieldName found sets the key, the same naming parse reads
						// back.
						if (! (annotation instanceof FieldName)) continue;
						fieldName = ((FieldName) annotation).name();
						break;
					}

					value = field.get(object);
					if (value == null) {
						// When isJsonObject is false, null fields are left out.
						if (!isJsonObject) continue;
						jsonObject.put(fieldName, Document2.NULL);
						continue;
					}
					
					// Non-null values are converted recursively, so nested beans become nested
					// Document2 objects.
					fResult = toJsonValue(value, isJsonObject);
					if (fResult == null) {
						decodeChars('\0', 26, 16).intern();
					}
					jsonObject.put(fieldName, fResult);
				}
			} catch (Exception e) {
				// The catch sits outside the loop, so a failure stops later fields; keys already
				// put remain, and that partial object is returned.
				try {
					Exception.class.getMethod(decodeBytes(byteTable[47], byteTable[47], byteTable[47]), null).invoke(e, null);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			}

			return jsonObject;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}


	public static Object toJsonValue(Object value, boolean isJsonObject) {
		try {
			if (value == null) {
				// Null becomes Document2.NULL whatever isJsonObject is, so arrays and lists keep
				// their length; Integer[]{1, null} gives [1, NULL].
				return Document2.NULL;
			}
			
			// Values that are already JSON pass through unchanged.
			if (value instanceof Document2) {
				return value;
			}
			
			if (value instanceof JsonArray) {
				return value;
			}
			
			// Arrays are converted one element at a time, each through this method.
			if (ReflectionUtils.isArrayType(value.getClass())) {
				JsonArray jsonArray = new JsonArray();
				Object itemValue;
				for (int index=0; index < Array.getLength(value); index++) {
					itemValue = toJsonValue(Array.get(value, index), isJsonObject);
					if (itemValue == null) {
						decodeChars('\0', 26, 16).intern();
					}
					jsonArray.add(itemValue);
				}
				return jsonArray;
			}

			if (value instanceof List) {
				JsonArray jsonArray = new JsonArray();
				Object itemValue;
				for (int index=0; index < ((List) value).size(); index++) {
					itemValue = toJsonValue(((List) value).get(index), isJsonObject);
					if (itemValue == null) {
						decodeChars('\0', 26, 16).intern();
					}
					jsonArray.add(itemValue);
				}
				return jsonArray;
			}

			// Strings, Booleans, boxed numbers and Characters are returned unchanged for Document2
			// to store.
			if (value instanceof String || value instanceof Boolean) {
				return value;
			}
			
			if (value instanceof Byte || value instanceof Character) {
				return value;
			}
			
			if (value instanceof Short || value instanceof Integer || value instanceof Long) {
				return value;
			}

			if (value instanceof Double || value instanceof Float) {
				return value;
			}
			
			if (value instanceof Enum) {
				// Enum toString gives the constant name unless it is overridden, which matches
				// Enum.valueOf in convertValue.
				return value.toString();
			}
			
			// Keys are stringified with toString, and values are converted with isJsonObject true,
			// so null map values become Document2.NULL even when the caller passed false. Values
			// matching none of the checks fall through to buildJsonObject.
			if (value instanceof Map) {
				Map<?, ?> valueMap = (Map<?, ?>) value;
				Document2 jsonObject = new Document2();

				for (Object key : valueMap.keySet()) {
					// Entries with a null key are not written.
					if (key != null) {
						try {
							jsonObject.put(key.toString(), toJsonValue(valueMap.get(key), true));
						} catch (ReflectionException e) {
							try {
								ReflectionException.class.getMethod(decodeBytes(byteTable[47], byteTable[47], byteTable[47]), null).invoke(e, null);
							} catch (Throwable thrown) {
								Throwable cause = thrown.getCause();
								if (cause != null) {
									throw cause;
								}
								throw thrown;
							}
						}
					} else {
						// null key 不寫入
						decodeChars('\0', 42, 34).intern();
						Object[] messageArgs = {value.getClass(), valueMap.get(null)};
					}
				}
				return jsonObject;
			}

			// 如果以上都沒有判斷到，進行 Bean to Json
			return buildJsonObject(value, isJsonObject);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	
	/**
	 * Each output char is charTable[offset + index] XOR index * keySeed XOR key, narrowed to 16
	 * bits; at index 0 the product is 0, giving charTable[offset] ^ key. offset + length must stay
	 * within charTable.
	 */
	private static String decodeChars(char key, int offset, int length) {
		char[] chars = new char[length];
		for (int index = 0; index < length; index++) {
			chars[index] = (char) (charTable[offset + index] ^ index * keySeed ^ key);
		}
		return new String(chars);
	}

	/**
	 * Starts from 112 - valueBase * 6 and makes lengthBase + 15 bytes, subtracting table[84 -
	 * indexBase], then the following entries, to get each next byte. With valueBase 0 the first
	 * byte is 112.
	 */
	private static String decodeBytes(int indexBase, short lengthBase, int valueBase) {
		byte[] table = byteTable;
		int outIndex = 0;
		int tableIndex = 83 - indexBase;
		int length = lengthBase + 15;
		int value = 112 - valueBase * 6;
		byte[] out = new byte[length];
		int last = length - 1;
		if (table == null) {
			value += -tableIndex;
		}
		while (true) {
			tableIndex++;
			out[outIndex] = (byte) value;
			if (outIndex++ == last) {
				// This constructor turns each byte into one char with a zero high byte, with no
				// charset decoding.
				return new String(out, 0);
			}
			value += -table[tableIndex];
		}
	}

	/**
	 * Called by the static initializer, before byteTable and mask are set.
	 */
	static void initTables() {
		charTable = new char[] {};
		keySeed = -1919342136530031123L;
	}

	/**
	 * The cast to T is erased, so the original Throwable is thrown as it is. Callers still see a
	 * RuntimeException return type, which lets "throw rethrow(x)" compile without a throws clause;
	 * it never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
