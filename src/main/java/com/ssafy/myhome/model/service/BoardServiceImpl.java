/*
 * Implements the board service as a thin Spring service over BoardMapper, where every method
 * passes its arguments through unchanged and at most converts the result. Write, modify, delete
 * and hit methods turn the affected-row count into a boolean. Like counter and like record methods
 * discard the count. Read, check and count methods return the mapper's value as it is. Because the
 * class is @Transactional, each public method called through the Spring proxy runs in a
 * transaction, joining one the caller already has.
 */
package com.ssafy.myhome.model.service;

import com.ssafy.myhome.model.dto.Article;
import com.ssafy.myhome.model.dto.ArticleSearchCondition;
import com.ssafy.myhome.model.dto.Comment;
import com.ssafy.myhome.model.mapper.BoardMapper;

import java.sql.SQLException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class BoardServiceImpl implements BoardService{
	
	/**
	 * Spring injects this field directly, and the mapper proxy is the only collaborator the class
	 * uses.
	 */
	@Autowired
	BoardMapper boardMapper;
	
	@Override
	public boolean writeArticle(Article article) throws SQLException{	
		
		// Returns true only when exactly one row was inserted; zero rows or more than one row both
		// give false without an exception.
		return boardMapper.writeArticle(article)==1;
	}

	@Override
	public List<Article> listArticle(ArticleSearchCondition articleSearchCondition) throws SQLException{
		
		
		
		return boardMapper.listArticle(articleSearchCondition);
	}

	@Override
	public Article selectArticle(int articleNo) throws SQLException{
		return boardMapper.selectArticle(articleNo);
	}

	@Override
	public boolean modifyArticle(Article article) throws SQLException{
		return boardMapper.modifyArticle(article)==1;
	}

	@Override
	public boolean deleteArticle(int articleNo) throws SQLException{
		return boardMapper.deleteArticle(articleNo)==1;
	}

	@Override
	public boolean updateHit(int articleNo) throws SQLException{
		// Follows the same ==1 rule as the other writes: an articleNo that matches no row gives
		// false, so callers can detect a missing article.
		return boardMapper.updateHit(articleNo)==1;
	}

	@Override
	public void plusArticleLike(int articleNo) throws SQLException {
		// The affected-row count is discarded, so a like on a missing article passes without any
		// signal; callers that need to know must check first.
		boardMapper.plusArticleLike(articleNo);
	}

	@Override
	public void minusArticleLike(int articleNo) throws SQLException {
		boardMapper.minusArticleLike(articleNo);
	}

	@Override
	public int checkArticleLike(String userId, int articleNo) throws SQLException {
		// Returned unchanged; unlike the write methods, this result is not reduced to a boolean.
		return boardMapper.checkArticleLike(userId, articleNo);
	}

	@Override
	public void insertArticleLike(String userId, int articleNo) throws SQLException {
		boardMapper.insertArticleLike(userId, articleNo);
	}

	@Override
	public void deleteArticleLike(String userId, int articleNo) throws SQLException {
		boardMapper.deleteArticleLike(userId, articleNo);
	}

	@Override
	public int commentCount(int articleNo) throws SQLException{
		return boardMapper.commentCount(articleNo);
	}

	@Override
	public boolean writeComment(Comment comment) throws SQLException{
		return boardMapper.writeComment(comment)==1;
	}

	@Override
	public List<Comment> listComment(int articleNo) throws SQLException{
		return boardMapper.listComment(articleNo);
	}

	@Override
	public boolean modifyComment(Comment comment) throws SQLException{
		return boardMapper.modifyComment(comment)==1;
	}

	@Override
	public boolean deleteComment(int commentNo) throws SQLException{
		return boardMapper.deleteComment(commentNo)==1;
	}

	@Override
	public void plusCommentLike(int commentNo) throws SQLException {
		boardMapper.plusCommentLike(commentNo);
	}

	@Override
	public void minusCommentLike(int commentNo) throws SQLException {
		boardMapper.minusCommentLike(commentNo);
	}

	@Override
	public int checkCommentLike(String userId, int commentNo) throws SQLException {
		return boardMapper.checkCommentLike(userId, commentNo);
	}

	@Override
	public void insertCommentLike(String userId, int commentNo) throws SQLException {
		boardMapper.insertCommentLike(userId, commentNo);
	}

	@Override
	public void deleteCommentLike(String userId, int commentNo) throws SQLException {
		boardMapper.deleteCommentLike(userId, commentNo);
	}
}
