package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.Startads;

import java.util.ArrayList;
import java.util.List;

public class StartadsModel {

	public List<Startads> getList(String json) throws Exception {
		return new ArrayList<Startads>();
	}
}
