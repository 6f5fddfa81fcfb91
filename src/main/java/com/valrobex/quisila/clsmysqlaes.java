/*
 * Encrypts and decrypts strings with AES, moving ciphertext as lowercase hex text. _initialize
 * must run first: it builds the runtime context, runs _class_globals, and then copies the key from
 * mdlglobals into _aeskey. _encrypt and _decrypt do not call the cipher code directly; they go
 * through getJavaObject, which reflectively invokes AesEncrypt or AesDecrypt on this same
 * instance. Those methods derive a 16-byte key by folding the key string, then hex-encode or
 * hex-decode the cipher bytes.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class clsmysqlaes extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so the method table loaded by the first instance is shared by every later instance
	 * of the class.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _aeskey = "";
	public int _minencryptedlength = 0;
	public dateutils _dateutils = null;
	public main _mainmodule = null;
	public intenthelper _intenthelper = null;
	public starter _starter = null;
	public product _product = null;
	public bizstable _bizstable = null;
	public categories _categories = null;
	public cookposts _cookposts = null;
	public datehelper _datehelper = null;
	public daysofweek _daysofweek = null;
	public ddgviewhelper _ddgviewhelper = null;
	public driverordermenu _driverordermenu = null;
	public grocerysections _grocerysections = null;
	public httpjobresultcodes _httpjobresultcodes = null;
	public itemstable _itemstable = null;
	public kvskeys _kvskeys = null;
	public lightthemedialog _lightthemedialog = null;
	public mainmenu _mainmenu = null;
	public mateordermenu _mateordermenu = null;
	public mdlglobals _mdlglobals = null;
	public mdlsecurity _mdlsecurity = null;
	public mealitemstable _mealitemstable = null;
	public orderhelper _orderhelper = null;
	public orderitemstable _orderitemstable = null;
	public orderitemstatuses _orderitemstatuses = null;
	public orderstable _orderstable = null;
	public orderstatuses _orderstatuses = null;
	public ordertypes _ordertypes = null;
	public overviewcolors _overviewcolors = null;
	public pageids _pageids = null;
	public paymentmethods _paymentmethods = null;
	public sethelper _sethelper = null;
	public starthourhelper _starthourhelper = null;
	public statuses _statuses = null;
	public stringhelper _stringhelper = null;
	public svcflp _svcflp = null;
	public svclog _svclog = null;
	public timehelper _timehelper = null;
	public userstable _userstable = null;
	public usertypes _usertypes = null;
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public xuiviewsutils _xuiviewsutils = null;
	public httputils2service _httputils2service = null;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.clsmysqlaes");
			// Only the first instance pays for loading the method table; later instances reuse the
			// cached htSubs.
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode the globals method is found and called by reflection; otherwise it runs as
		// a raised event. Either way _aeskey is reset to empty and _minencryptedlength becomes 32.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", clsmysqlaes.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _class_globals() throws Exception {
		_aeskey = "";
		_minencryptedlength = 32;
		return "";
	}

	public String _decrypt(String _t) throws Exception {
		// Strip a leading "0x" hex prefix
		String hex = _t.indexOf("0x") >= 0 ? _t.substring(2) : _t;
		// The remaining hex string and the current key are handed to AesDecrypt through
		// reflection, and the result is converted back to a String.
		return BA.ObjectToString(getJavaObject().RunMethod("AesDecrypt", new Object[]{hex, _aeskey}));
	}

	public String _encrypt(String _t) throws Exception {
		return BA.ObjectToString(getJavaObject().RunMethod("AesEncrypt", new Object[]{_t, _aeskey}));
	}

	public String _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		// This must come after innerInitialize, because _class_globals clears _aeskey and would
		// otherwise overwrite the loaded key.
		_aeskey = mdlglobals._aeskey;
		Common.LogImpl("67471106", "mysqlAes key loaded", Colors.Blue);
		return "";
	}

	/**
	 * Wraps this object so that RunMethod resolves AesEncrypt and AesDecrypt by name on this
	 * instance.
	 */
	public JavaObject getJavaObject() throws Exception {
		return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender, but always reports SubNotFound, so no sub is dispatched through
		// here.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	public String AesEncrypt(String plainText, String secretKey) throws Exception {
		// Uses the provider's default AES transformation, and AesDecrypt asks for the same one, so
		// the two methods stay symmetric.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, generateMySQLAESKey(secretKey));
		return toHexString(cipher.doFinal(plainText.getBytes("UTF-8")));
	}

	public String AesDecrypt(String encText, String secretKey) throws Exception {
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, generateMySQLAESKey(secretKey));
		return new String(cipher.doFinal(fromHexString(encText)), StandardCharsets.UTF_8);
	}

	// Folds the key bytes into 16 bytes by XOR, as MySQL's AES_ENCRYPT does
	private static SecretKeySpec generateMySQLAESKey(String key) {
		byte[] finalKey = new byte[16];
		byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
		int i = 0;
		// Each key byte is XORed into slot i % 16. For example, with a 20-byte key, bytes 16 to 19
		// fold back into slots 0 to 3. Any slots that no key byte reaches stay zero.
		for (byte b : keyBytes) {
			int index = i % 16;
			finalKey[index] = (byte) (b ^ finalKey[index]);
			i++;
		}
		return new SecretKeySpec(finalKey, "AES");
	}

	private static String toHexString(byte[] bytes) {
		char[] hexChar = "0123456789abcdef".toCharArray();
		StringBuilder hex = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// The mask removes sign extension. For byte -1, b >> 4 is -1, and masking with 0xf
			// gives 15, so the output is "ff".
			hex.append(hexChar[b >> 4 & 0xf]);
			hex.append(hexChar[b & 0xf]);
		}
		return hex.toString();
	}

	private static byte[] fromHexString(String hex) {
		int length = hex.length();
		byte[] bytes = new byte[length / 2];
		for (int i = 0; i < length; i += 2) {
			// Each pair of characters makes one byte. For example, "1f" gives 1*16 + 15 = 31. An
			// odd-length string reads past the end at charAt(i + 1) and throws.
			bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
		}
		return bytes;
	}
}
