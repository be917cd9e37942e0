package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.ZhuantiList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZhuantiListModel {

	/**
	 * Reads the "list" array into ZhuantiList beans with id, title and img, in order. A missing
	 * key gives an empty string, while a missing "list" throws.
	 */
	public List<ZhuantiList> getList(String json) throws Exception {
		JSONArray array = new JSONObject(json).getJSONArray("list");
		List<ZhuantiList> list = new ArrayList<ZhuantiList>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			ZhuantiList item = new ZhuantiList();
			item.setId(obj.optString("id"));
			item.setTitle(obj.optString("title"));
			item.setImg(obj.optString("img"));
			list.add(item);
		}
		return list;
	}
}
