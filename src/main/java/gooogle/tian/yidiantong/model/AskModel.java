package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.Ask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses a JSON object whose "list" array holds ask objects into Ask beans, in array order.
 * optString turns a missing key into an empty string. A missing "list" or an element that is not
 * an object throws instead, and the caller must catch it.
 */
public class AskModel {

	public List<Ask> getList(String json) throws Exception {
		JSONArray array = new JSONObject(json).getJSONArray("list");
		List<Ask> list = new ArrayList<Ask>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			Ask ask = new Ask();
			ask.setTitle(obj.optString("title"));
			ask.setAnswer(obj.optString("answer"));
			ask.setType(obj.optString("type"));
			ask.setWatched(obj.optString("watched"));
			ask.setFortime(obj.optString("fortime"));
			ask.setRname(obj.optString("rname"));
			ask.setReply(obj.optString("reply"));
			list.add(ask);
		}
		return list;
	}
}
