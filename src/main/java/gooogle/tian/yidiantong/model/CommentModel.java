package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.Comment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentModel {

	/**
	 * Reads the "list" array into Comment beans in order. A missing name or content becomes an
	 * empty string, while a missing "list" throws.
	 */
	public List<Comment> getComments(String json) throws Exception {
		JSONArray array = new JSONObject(json).getJSONArray("list");
		List<Comment> list = new ArrayList<Comment>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			Comment item = new Comment();
			item.setName(obj.optString("name"));
			item.setContent(obj.optString("content"));
			list.add(item);
		}
		return list;
	}
}
