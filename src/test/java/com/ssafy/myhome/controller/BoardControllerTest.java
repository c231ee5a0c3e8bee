/*
 * Exercises the board and comment endpoints end to end: writing, listing and searching articles,
 * hit counting, edits and deletes, likes on articles and comments, and comment counts. The helpers
 * write an entity through the API and then find its generated number by reading a list back, so
 * they depend on the order the API lists things in. Each test starts from the rolled-back state
 * that ApiTest provides.
 */
package com.ssafy.myhome.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import java.util.List;

import org.junit.jupiter.api.Test;

class BoardControllerTest extends ApiTest {
	/**
	 * Request body naming the user who likes or unlikes; the same id appears in the check URLs.
	 */
	static final String FAN = "{\"userId\":\"t_fan\"}";

	int writeArticle(String userId, String subject, String content) throws Exception {
		// Values are spliced into the JSON without escaping, so callers must pass text with no
		// quotes or backslashes.
		assertThat(body(post("/board"), "{\"userId\":\"" + userId + "\",\"subject\":\"" + subject + "\",\"content\":\"" + content + "\"}")).isEqualTo("success");
		// Takes the first search hit, relying on articles being listed newest first, as
		// writeListAndSearchArticles checks.
		return (int) read("/board?key=userId&word=" + userId, "$[0].articleNo");
	}

	int writeComment(int articleNo, String content) throws Exception {
		assertThat(body(post("/comment"), "{\"articleNo\":" + articleNo + ",\"userId\":\"t_writer\",\"content\":\"" + content + "\"}")).isEqualTo("success");
		// $[-1] is the last comment, which is the newest because comments are listed oldest first.
		return (int) read("/comment/" + articleNo, "$[-1].commentNo");
	}

	@Test
	void writeListAndSearchArticles() throws Exception {
		int older = writeArticle("t_alice", "t_apple pie", "t_sweet");
		int newer = writeArticle("t_bob", "t_banana", "t_yellow");
		// The article written later comes first in the unfiltered list.
		assertThat(read("/board", "$[0].articleNo")).isEqualTo(newer);
		assertThat(read("/board/" + older, "$.likeCnt")).isEqualTo(0);
		assertThat(read("/board?key=subject&word=t_apple", "$[*].articleNo")).isEqualTo(List.of(older));
		// t_yello matches t_yellow, so a search matches part of the field.
		assertThat(read("/board?key=content&word=t_yello", "$[*].articleNo")).isEqualTo(List.of(newer));
		assertThat(read("/board?key=userId&word=t_bob", "$[*].articleNo")).isEqualTo(List.of(newer));
	}

	@Test
	void readingAnArticleRaisesItsHit() throws Exception {
		int articleNo = writeArticle("t_alice", "subject", "content");
		// The first read already reports 1, so the hit count is raised before the article is
		// returned.
		assertThat(read("/board/" + articleNo, "$.hit")).isEqualTo(1);
		assertThat(read("/board/" + articleNo, "$.hit")).isEqualTo(2);
	}

	@Test
	void modifyArticle() throws Exception {
		int articleNo = writeArticle("t_alice", "old", "old");
		assertThat(body(put("/board"), "{\"articleNo\":" + articleNo + ",\"subject\":\"new\",\"content\":\"new text\"}")).isEqualTo("success");
		assertThat(read("/board/" + articleNo, "$.content")).isEqualTo("new text");
		// No article has number -1, so the update touches no row and answers fail.
		assertThat(body(put("/board"), "{\"articleNo\":-1,\"subject\":\"new\",\"content\":\"new\"}")).isEqualTo("fail");
	}

	@Test
	void deleteArticle() throws Exception {
		int articleNo = writeArticle("t_alice", "subject", "content");
		assertThat(body(delete("/board/" + articleNo), "")).isEqualTo("success");
		// A second delete finds nothing and is answered with status 204.
		assertThat(send(delete("/board/" + articleNo), "").getStatus()).isEqualTo(204);
		// A missing article yields an empty body rather than an error status.
		assertThat(body(get("/board/" + articleNo), "")).isEmpty();
	}

	@Test
	void likeAndUnlikeArticle() throws Exception {
		int articleNo = writeArticle("t_alice", "subject", "content");
		String check = "/board/check/article?userId=t_fan&articleNo=" + articleNo;
		assertThat(body(put("/board/like/" + articleNo), FAN)).isEqualTo("success");
		// Liking twice fails, so one user can hold at most one like per article.
		assertThat(body(put("/board/like/" + articleNo), FAN)).isEqualTo("fail");
		// The check endpoint reports 1 while the like exists and 0 after it is removed.
		assertThat(body(get(check), "")).isEqualTo("1");
		assertThat(read("/board/" + articleNo, "$.likeCnt")).isEqualTo(1);
		assertThat(body(put("/board/unlike/" + articleNo), FAN)).isEqualTo("success");
		assertThat(body(put("/board/unlike/" + articleNo), FAN)).isEqualTo("fail");
		assertThat(body(get(check), "")).isEqualTo("0");
		assertThat(read("/board/" + articleNo, "$.likeCnt")).isEqualTo(0);
	}

	@Test
	void writeListAndCountComments() throws Exception {
		int articleNo = writeArticle("t_alice", "subject", "content");
		int first = writeComment(articleNo, "first");
		writeComment(articleNo, "second");
		assertThat(read("/comment/" + articleNo, "$[*].content")).isEqualTo(List.of("first", "second"));
		assertThat(read("/comment/" + articleNo, "$[0].commentNo")).isEqualTo(first);
		// Two comments were written, so the count is 2.
		assertThat(body(get("/board/count/" + articleNo), "")).isEqualTo("2");
	}

	@Test
	void modifyAndDeleteComment() throws Exception {
		int articleNo = writeArticle("t_alice", "subject", "content");
		int commentNo = writeComment(articleNo, "old");
		assertThat(body(put("/comment"), "{\"commentNo\":" + commentNo + ",\"content\":\"new\"}")).isEqualTo("success");
		assertThat(read("/comment/" + articleNo, "$[0].content")).isEqualTo("new");
		assertThat(body(delete("/comment/" + commentNo), "")).isEqualTo("success");
		// After the only comment is deleted, the count drops back to 0.
		assertThat(body(get("/board/count/" + articleNo), "")).isEqualTo("0");
	}

	@Test
	void likeAndUnlikeComment() throws Exception {
		int articleNo = writeArticle("t_alice", "subject", "content");
		int commentNo = writeComment(articleNo, "text");
		String check = "/board/check/comment?userId=t_fan&commentNo=" + commentNo;
		assertThat(body(put("/comment/like/" + commentNo), FAN)).isEqualTo("success");
		// The same one-like-per-user rule holds for comments as for articles.
		assertThat(body(put("/comment/like/" + commentNo), FAN)).isEqualTo("fail");
		assertThat(body(get(check), "")).isEqualTo("1");
		assertThat(read("/comment/" + articleNo, "$[0].likeCnt")).isEqualTo(1);
		assertThat(body(put("/comment/unlike/" + commentNo), FAN)).isEqualTo("success");
		assertThat(body(put("/comment/unlike/" + commentNo), FAN)).isEqualTo("fail");
		assertThat(body(get(check), "")).isEqualTo("0");
		assertThat(read("/comment/" + articleNo, "$[0].likeCnt")).isEqualTo(0);
	}
}
