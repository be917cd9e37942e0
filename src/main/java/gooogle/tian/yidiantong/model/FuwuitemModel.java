package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.FuwuItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FuwuitemModel {

	/**
	 * Reads the "list" array into FuwuItem beans in order. A missing name, url or icon becomes an
	 * empty string, while a missing "list" throws.
	 */
	public List<FuwuItem> getList(String json) throws Exception {
		JSONArray array = new JSONObject(json).getJSONArray("list");
		List<FuwuItem> list = new ArrayList<FuwuItem>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			FuwuItem item = new FuwuItem();
			item.setName(obj.optString("name"));
			item.setUrl(obj.optString("url"));
			item.setIcon(obj.optString("icon"));
			list.add(item);
		}
		return list;
	}
}
