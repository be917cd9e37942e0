package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.Paper;
import gooogle.tian.yidiantong.bean.PaperItem;
import gooogle.tian.yidiantong.bean.Papernews;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses two kinds of paper response, each an object with a "list" array. getList gives flat
 * Papernews pages with verorder and img. getMulu gives Paper sections, and turns each section's
 * own nested "items" array into PaperItem entries. A missing text key reads as an empty string. A
 * section without an "items" array throws, and then none of the contents are returned.
 */
public class PaperModel {

	// the pages (news/papernews) for the chooser and image
	public List<Papernews> getList(String json) throws Exception {
		JSONArray array = new JSONObject(json).getJSONArray("list");
		List<Papernews> list = new ArrayList<Papernews>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			Papernews page = new Papernews();
			page.setVerorder(obj.optString("verorder"));
			page.setImg(obj.optString("img"));
			list.add(page);
		}
		return list;
	}

	// the same as contents
	public List<Paper> getMulu(String json) throws Exception {
		JSONArray array = new JSONObject(json).getJSONArray("list");
		List<Paper> list = new ArrayList<Paper>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			Paper paper = new Paper();
			paper.setVerorder(obj.optString("verorder"));
			paper.setName(obj.optString("name"));
			// Each section gets a fresh items list, so sections never share entries. An empty
			// "items" array gives a section with no entries.
			JSONArray array2 = obj.getJSONArray("items");
			List<PaperItem> items = new ArrayList<PaperItem>();
			for (int j = 0; j < array2.length(); j++) {
				JSONObject obj2 = array2.getJSONObject(j);
				PaperItem item = new PaperItem();
				item.setId(obj2.optString("id"));
				item.setTitle(obj2.optString("title"));
				items.add(item);
			}
			paper.setItems(items);
			list.add(paper);
		}
		return list;
	}
}
