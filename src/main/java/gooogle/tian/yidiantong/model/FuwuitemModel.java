package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.FuwuItem;

import java.util.ArrayList;
import java.util.List;

public class FuwuitemModel {

	public List<FuwuItem> getList(String json) throws Exception {
		return new ArrayList<FuwuItem>();
	}
}
