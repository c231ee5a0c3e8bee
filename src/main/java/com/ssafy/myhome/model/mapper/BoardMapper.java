/*
 * Declares the MyBatis data access for board articles, comments and their likes. MyBatis supplies
 * the implementation at runtime and binds each method to a mapped statement with the same id.
 * Write, modify, delete, hit and like-counter methods return the number of rows affected. Like
 * handling has two kinds of methods: counter methods that take only the item number, and record
 * methods that take a user id together with the item number.
 */
package com.ssafy.myhome.model.mapper;

import com.ssafy.myhome.model.dto.Article;
import com.ssafy.myhome.model.dto.ArticleSearchCondition;
import com.ssafy.myhome.model.dto.Comment;

import java.sql.SQLException;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BoardMapper {
	public int writeArticle(Article article) throws SQLException;
	public List<Article> listArticle(ArticleSearchCondition articleSearchCondition) throws SQLException;
	public Article selectArticle(int articleNo) throws SQLException;
	public int modifyArticle(Article article) throws SQLException;
	public int deleteArticle(int articleNo) throws SQLException;
	public int updateHit(int articleNo) throws SQLException;

	public int plusArticleLike(int articleNo) throws SQLException;

	public int minusArticleLike(int articleNo) throws SQLException;

	public int checkArticleLike(@Param("userId") String userId, @Param("articleNo") int articleNo) throws SQLException;

	public int insertArticleLike(@Param("userId") String userId, @Param("articleNo") int articleNo) throws SQLException;

	public int deleteArticleLike(@Param("userId") String userId, @Param("articleNo") int articleNo) throws SQLException;

	public int commentCount(int articleNo) throws SQLException;

	public int writeComment(Comment comment) throws SQLException;
	public List<Comment> listComment(int articleNo) throws SQLException;
	public int modifyComment(Comment comment) throws SQLException;
	public int deleteComment(int commentNo) throws SQLException;


	public int plusCommentLike(int commentNo) throws SQLException;

	public int minusCommentLike(int commentNo) throws SQLException;

	/**
	 * Works the same way as checkArticleLike, but the second argument is bound under the name
	 * commentNo instead of articleNo.
	 */
	public int checkCommentLike(@Param("userId") String userId, @Param("commentNo") int commentNo) throws SQLException;

	public int insertCommentLike(@Param("userId") String userId, @Param("commentNo") int commentNo) throws SQLException;

	public int deleteCommentLike(@Param("userId") String userId, @Param("commentNo") int commentNo) throws SQLException;
}
