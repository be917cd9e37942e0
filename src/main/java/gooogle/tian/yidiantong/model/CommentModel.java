package gooogle.tian.yidiantong.model;

import gooogle.tian.yidiantong.bean.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentModel {

	public List<Comment> getComments(String json) throws Exception {
		return new ArrayList<Comment>();
	}
}
