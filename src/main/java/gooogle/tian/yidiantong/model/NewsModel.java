package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.News;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsModel {

	/**
	 * Reads the "list" array into News beans with id and title. A missing key gives an empty
	 * string, while a missing "list" throws.
	 */
	public List<News> getList(String json) throws Exception {
		JSONArray array = new JSONObject(json).getJSONArray("list");
		List<News> list = new ArrayList<News>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			News item = new News();
			item.setId(obj.optString("id"));
			item.setTitle(obj.optString("title"));
			list.add(item);
		}
		return list;
	}
}
