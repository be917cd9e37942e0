package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.News;

import java.util.ArrayList;
import java.util.List;

public class NewsModel {

	public List<News> getList(String json) throws Exception {
		return new ArrayList<News>();
	}
}
