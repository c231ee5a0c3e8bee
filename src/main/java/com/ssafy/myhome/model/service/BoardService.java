/*
 * Defines the board operations: article and comment create, read, update and delete, hit counting,
 * comment counts, and likes. Methods that return boolean report whether the write took effect. The
 * like methods come in two kinds: counter changes keyed only by item number, and per-user records
 * keyed by user id and item number.
 */
package com.ssafy.myhome.model.service;

import com.ssafy.myhome.model.dto.Article;
import com.ssafy.myhome.model.dto.ArticleSearchCondition;
import com.ssafy.myhome.model.dto.Comment;

import java.sql.SQLException;
import java.util.List;

public interface BoardService {
	boolean writeArticle(Article article)throws SQLException;
	List<Article> listArticle(ArticleSearchCondition articleSearchCondition)throws SQLException;
	Article selectArticle(int articleNo)throws SQLException;
	boolean modifyArticle(Article article)throws SQLException;
	boolean deleteArticle(int articleNo)throws SQLException;
	boolean updateHit(int articleNo)throws SQLException;

	/**
	 * Nothing in these signatures ties the counter change to the per-user record, so each one must
	 * be requested by its own call.
	 */
	void plusArticleLike(int articleNo) throws SQLException;

	void minusArticleLike(int articleNo) throws SQLException;

	/**
	 * Returns the mapper's int rather than a boolean, so the caller decides how to read it.
	 */
	int checkArticleLike(String userId, int articleNo) throws SQLException;

	void insertArticleLike(String userId, int articleNo) throws SQLException;

	void deleteArticleLike(String userId, int articleNo) throws SQLException;

	int commentCount(int articleNo) throws SQLException;

	boolean writeComment(Comment comment)throws SQLException;
	List<Comment> listComment(int articleNo)throws SQLException;
	boolean modifyComment(Comment comment)throws SQLException;
	boolean deleteComment(int commentNo)throws SQLException;

	void plusCommentLike(int commentNo) throws SQLException;

	void minusCommentLike(int commentNo) throws SQLException;

	int checkCommentLike(String userId, int commentNo) throws SQLException;

	void insertCommentLike(String userId, int commentNo) throws SQLException;

	void deleteCommentLike(String userId, int commentNo) throws SQLException;
}
