package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.Startads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StartadsModel {

	/**
	 * Reads the "list" array into Startads beans with id, title and img. A missing key gives an
	 * empty string, while a missing "list" throws.
	 */
	public List<Startads> getList(String json) throws Exception {
		JSONArray array = new JSONObject(json).getJSONArray("list");
		List<Startads> list = new ArrayList<Startads>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			Startads item = new Startads();
			item.setId(obj.optString("id"));
			item.setTitle(obj.optString("title"));
			item.setImg(obj.optString("img"));
			list.add(item);
		}
		return list;
	}
}
