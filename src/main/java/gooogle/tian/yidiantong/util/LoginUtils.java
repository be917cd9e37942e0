/*
 * Reads and writes the signed-in user's fields as strings in the private "xfyy" preferences store,
 * one key per field. Every getter falls back to EMPTY when its key is absent. Setters save with
 * commit, which writes before returning, so a getter called right afterwards sees the new value.
 * The password is the exception: setPwd stores only a salted PBKDF2 digest. isLogin decides
 * sign-in state solely from whether a session string is stored.
 */
package gooogle.tian.yidiantong.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class LoginUtils {
    /**
     * Default returned by every getter, so callers detect a missing value by comparing against it,
     * not against null.
     */
    public final static String EMPTY = "";
    public final static String SESSION = "session";
    public final static String UID = "UID";
    public final static String UserName = "UserName";
    public final static String NickName = "NickName";
    public final static String Phone = "Phone";
    public final static String Email = "Email";
    public final static String Pwd = "Pwd";
    public final static String Icon = "Icon";

    /**
     * Shared file name; ZixunFragment keeps its "loc" key in this same store, so keys added here
     * must differ from it.
     */
    private final static String STORE = "xfyy";

    /**
     * 获取session
     */
    public static String getSession(Context mContext) {
        return mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(
                SESSION, LoginUtils.EMPTY);
    }

    /**
     * 设置session
     */
    public static void setSession(Context mContext, String session) {
        SharedPreferences store = mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();
        // Passing null removes the key under SharedPreferences rules; getSession then yields EMPTY
        // and isLogin returns false.
        edit.putString(SESSION, session);
        edit.commit();
    }

    /**
     * 获取用户id
     */
    public static String getUid(Context mContext) {
        return mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(
                UID, LoginUtils.EMPTY);
    }

    /**
     * 设置用户id
     */
    public static void setUid(Context mContext, String uid) {
        SharedPreferences store = mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();
        edit.putString(UID, uid);
        edit.commit();
    }

    /**
     * 获取用户名
     */
    public static String getUserName(Context mContext) {

        return mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(
                UserName, LoginUtils.EMPTY);
    }

    /**
     * 设置用户名
     */
    public static void setUserName(Context mContext, String userName) {
        SharedPreferences store = mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();
        edit.putString(UserName, userName);
        edit.commit();
    }

    /**
     * 获取昵称
     */
    public static String getNickName(Context mContext) {
        return mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(
                NickName, LoginUtils.EMPTY);
    }

    /**
     * 设置昵称
     */
    public static void setNickName(Context mContext, String nickName) {
        SharedPreferences store = mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();
        edit.putString(NickName, nickName);
        edit.commit();
    }

    /**
     * 获取手机
     */
    public static String getPhone(Context mContext) {
        return mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(
                Phone, LoginUtils.EMPTY);
    }

    /**
     * 设置手机
     */
    public static void setPhone(Context mContext, String phone) {
        SharedPreferences store = mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();
        edit.putString(Phone, phone);
        edit.commit();
    }

    /**
     * 获取邮箱
     */
    public static String getEmail(Context mContext) {

        return mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(
                Email, LoginUtils.EMPTY);
    }

    /**
     * 设置邮箱
     */
    public static void setEmail(Context mContext, String email) {
        SharedPreferences store = mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();
        edit.putString(Email, email);
        edit.commit();
    }

    /**
     * 获取密码的加盐摘要（盐:摘要，Base64），不是明文
     */
    public static String getPwd(Context mContext) {
        return mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(
                Pwd, LoginUtils.EMPTY);
    }

    /**
     * 设置密码：只存PBKDF2加盐摘要，不存明文
     */
    public static void setPwd(Context mContext, String pwd) {
        SharedPreferences store = mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();
        // A fresh 16-byte salt on each call means the same password stores a different string each
        // time. Checking a password therefore means splitting the stored value at the colon and
        // rerunning PBKDF2 with that salt, not comparing stored strings.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            // 10000 iterations and a 256-bit key give a 32-byte digest. Base64 turns the 16 salt
            // bytes into 24 characters and the 32 digest bytes into 44, so the stored value is 24
            // + 1 + 44 = 69 characters. A null pwd fails here on toCharArray.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(pwd.toCharArray(), salt, 10000, 256)).getEncoded();
            edit.putString(Pwd, Base64.encodeToString(salt, Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(hash, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            // Thrown before commit runs, so the previously stored value stays when the algorithm
            // is unavailable.
            throw new IllegalStateException(e);
        }
        edit.commit();
    }

    /**
     * 获取头像
     */
    public static String getIcon(Context mContext) {
        return mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(
                Icon, LoginUtils.EMPTY);
    }

    /**
     * 设置头像
     */
    public static void setIcon(Context mContext, String icon) {
        SharedPreferences store = mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();
        edit.putString(Icon, icon);
        edit.commit();
    }

    public static boolean isLogin(Context mContext) {
        // equalsIgnoreCase against the empty string is true only for an empty string, so any
        // stored session, even one of whitespace, counts as logged in; no other key is checked.
        return !getSession(mContext).equalsIgnoreCase("");
    }
}
