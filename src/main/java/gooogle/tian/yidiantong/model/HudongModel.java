package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.Hudong;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HudongModel {

	/**
	 * getList reads every object in the "list" array and getOne reads the single object under
	 * "side"; both build their bean through get. In get, text fields use optString and ctime uses
	 * optLong, so absent values become empty strings or 0. "imgs" is read with getJSONArray, so a
	 * post without an image array throws and the whole parse fails.
	 */
	public List<Hudong> getList(String json) throws Exception {
		JSONArray array = new JSONObject(json).getJSONArray("list");
		List<Hudong> list = new ArrayList<Hudong>();
		for (int i = 0; i < array.length(); i++) {
			list.add(get(array.getJSONObject(i)));
		}
		return list;
	}

	public Hudong getOne(String json) throws Exception {
		return get(new JSONObject(json).getJSONObject("side"));
	}

	private Hudong get(JSONObject obj) throws Exception {
		Hudong item = new Hudong();
		item.setId(obj.optString("id"));
		item.setAuthor(obj.optString("author"));
		item.setDesc(obj.optString("desc"));
		item.setLoc(obj.optString("loc"));
		item.setCtime(obj.optLong("ctime"));
		item.setComnum(obj.optString("comnum"));
		item.setZannum(obj.optString("zannum"));
		item.setImgs(strings(obj.getJSONArray("imgs")));
		return item;
	}

	/**
	 * Copies the array's entries in order, so imgs index i matches JSON position i.
	 */
	private List<String> strings(JSONArray array) throws Exception {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getString(i));
		}
		return list;
	}
}
