package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.ZhuantiList;

import java.util.ArrayList;
import java.util.List;

public class ZhuantiListModel {

	public List<ZhuantiList> getList(String json) throws Exception {
		return new ArrayList<ZhuantiList>();
	}
}
