/*
 * Exposes REST endpoints for board articles, their comments and per-user likes on both, passing
 * each request to BoardService and wrapping the result in a ResponseEntity. Write, modify and
 * delete endpoints turn the service's boolean into the text success or fail, while read endpoints
 * return the service result with status 200. The like and unlike handlers are the only ones that
 * chain several service calls: they read the user's current like count, then change both the like
 * record and the stored counter. Articles and comments follow the same check-then-change order.
 */
package com.ssafy.myhome.controller;

import com.ssafy.myhome.model.dto.Article;
import com.ssafy.myhome.model.dto.ArticleSearchCondition;
import com.ssafy.myhome.model.dto.Comment;
import com.ssafy.myhome.model.dto.User;
import com.ssafy.myhome.model.service.BoardService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin("*")
public class BoardController {
    private static final Logger log = LoggerFactory.getLogger(BoardController.class);
    /**
     * Response bodies sent by the write endpoints; clients must compare against these exact
     * strings.
     */
    private static final String SUCCESS = "success";
    private static final String FAIL = "fail";

    @Autowired
    private BoardService boardService;

    /**
     * Page size read from the paging.perpage property at startup; with no default given, a missing
     * property stops the context from starting.
     */
    @Value("${paging.perpage}")
    int perpage;

    /**
     * A false result from the service is answered with status 204 No Content; success is 200 with
     * the body success.
     */
    @PostMapping("/board")
    public ResponseEntity<String> writeArticle(@RequestBody Article article) throws Exception {
        log.info("writeArticle called.");
        return boardService.writeArticle(article) ?
                new ResponseEntity<String>(SUCCESS, HttpStatus.OK):
                new ResponseEntity<String>(FAIL, HttpStatus.NO_CONTENT);
    }

    @GetMapping("/board")
    public ResponseEntity<List<Article>> listArticle(ArticleSearchCondition condition) throws Exception {
        log.info("listArticle called.");
        return new ResponseEntity<List<Article>>(boardService.listArticle(condition), HttpStatus.OK);
    }

    /**
     * The hit update runs before the read, so every GET of this path counts as one view, whatever
     * the read then returns.
     */
    @GetMapping("/board/{articleNo}")
    public ResponseEntity<Article> selectArticle(@PathVariable int articleNo) throws Exception {
        log.info("selectArticle called.");
        boardService.updateHit(articleNo);
        return new ResponseEntity<Article>(boardService.selectArticle(articleNo), HttpStatus.OK);
    }

    /**
     * Unlike write and delete, a failed update still returns 200, so callers must read the body to
     * tell success from fail.
     */
    @PutMapping("/board")
    public ResponseEntity<String> modifyArticle(@RequestBody Article article) throws Exception {
        log.info("modifyArticle called.");
        return boardService.modifyArticle(article) ?
                new ResponseEntity<String>(SUCCESS, HttpStatus.OK):
                new ResponseEntity<String>(FAIL, HttpStatus.OK);
    }

    /**
     * Mirrors writeArticle: 200 with success, or 204 when the service returns false.
     */
    @DeleteMapping("/board/{articleNo}")
    public ResponseEntity<String> deleteArticle(@PathVariable int articleNo) throws Exception {
        log.info("deleteArticle called.");
        return boardService.deleteArticle(articleNo) ?
                new ResponseEntity<String>(SUCCESS, HttpStatus.OK):
                new ResponseEntity<String>(FAIL, HttpStatus.NO_CONTENT);
    }

    /**
     * Returns the raw count from the service; the like and unlike handlers treat 0 as not yet
     * liked and 1 as liked.
     */
    @GetMapping("/board/check/article")
    public ResponseEntity<Integer> checkArticleLike(@RequestParam String userId, @RequestParam int articleNo) throws Exception {
        log.info("checkArticleLike called.");
        return new ResponseEntity<Integer>(boardService.checkArticleLike(userId, articleNo), HttpStatus.OK);
    }

    /**
     * Only the userId of the posted User is read. When the check returns 0, the like row is
     * inserted and then the article's counter is raised. Any other count, for example 1 for an
     * existing like, returns fail and changes nothing.
     */
    @PutMapping("/board/like/{articleNo}")
    public ResponseEntity<String> likeArticle(@RequestBody User user, @PathVariable int articleNo) throws Exception {
        log.info("likeArticle called.");
        if (boardService.checkArticleLike(user.getUserId(), articleNo) == 0) {
            boardService.insertArticleLike(user.getUserId(), articleNo);
            boardService.plusArticleLike(articleNo);
            return new ResponseEntity<String>(SUCCESS, HttpStatus.OK);
        }
        return new ResponseEntity<String>(FAIL, HttpStatus.OK);
    }

    /**
     * Reverses likeArticle only when the check returns exactly 1: the counter is lowered first,
     * then the like row is removed. A count of 0, or any value above 1, returns fail and touches
     * nothing.
     */
    @PutMapping("/board/unlike/{articleNo}")
    public ResponseEntity<String> unlikeArticle(@RequestBody User user, @PathVariable int articleNo) throws Exception {
        log.info("unlikeArticle called.");
        if (boardService.checkArticleLike(user.getUserId(), articleNo) == 1) {
            boardService.minusArticleLike(articleNo);
            boardService.deleteArticleLike(user.getUserId(), articleNo);
            return new ResponseEntity<String>(SUCCESS, HttpStatus.OK);
        }
        return new ResponseEntity<String>(FAIL, HttpStatus.OK);
    }

    /**
     * Returns the service's comment total for the given article number as a bare integer.
     */
    @GetMapping("/board/count/{articleNo}")
    public ResponseEntity<Integer> commentCount(@PathVariable int articleNo) throws Exception {
        log.info("commentCount called.");
        return new ResponseEntity<Integer>(boardService.commentCount(articleNo), HttpStatus.OK);
    }

    /**
     * Same status rule as writeArticle: 204 when the service returns false.
     */
    @PostMapping("/comment")
    public ResponseEntity<String> writeComment(@RequestBody Comment comment) throws Exception {
        log.info("writeComment called.");
        return boardService.writeComment(comment) ?
                new ResponseEntity<String>(SUCCESS, HttpStatus.OK):
                new ResponseEntity<String>(FAIL, HttpStatus.NO_CONTENT);
    }

    /**
     * Comments are looked up by the article number in the path, not by a comment number.
     */
    @GetMapping("/comment/{articleNo}")
    public ResponseEntity<List<Comment>> listComment(@PathVariable int articleNo) throws Exception {
        log.info("listComment called.");
        return new ResponseEntity<List<Comment>>(boardService.listComment(articleNo), HttpStatus.OK);
    }

    /**
     * Like modifyArticle, both outcomes return 200, with success or fail in the body.
     */
    @PutMapping("/comment")
    public ResponseEntity<String> modifyComment(@RequestBody Comment comment) throws Exception {
        log.info("modifyComment called.");
        return boardService.modifyComment(comment) ?
                new ResponseEntity<String>(SUCCESS, HttpStatus.OK):
                new ResponseEntity<String>(FAIL, HttpStatus.OK);
    }

    /**
     * The path variable here is a comment number; a false result gives 204.
     */
    @DeleteMapping("/comment/{commentNo}")
    public ResponseEntity<String> deleteComment(@PathVariable int commentNo) throws Exception {
        log.info("deleteComment called.");
        return boardService.deleteComment(commentNo) ?
                new ResponseEntity<String>(SUCCESS, HttpStatus.OK):
                new ResponseEntity<String>(FAIL, HttpStatus.NO_CONTENT);
    }

    /**
     * Comment counterpart of checkArticleLike, using the same 0 and 1 meanings as the checks
     * inside likeComment and unlikeComment.
     */
    @GetMapping("/board/check/comment")
    public ResponseEntity<Integer> checkCommentLike(@RequestParam String userId, @RequestParam int commentNo) throws Exception {
        log.info("checkCommentLike called.");
        return new ResponseEntity<Integer>(boardService.checkCommentLike(userId, commentNo), HttpStatus.OK);
    }

    /**
     * Same flow as likeArticle: only when the check gives 0 is the like row inserted and then the
     * comment's counter raised.
     */
    @PutMapping("/comment/like/{commentNo}")
    public ResponseEntity<String> likeComment(@RequestBody User user, @PathVariable int commentNo) throws Exception {
        log.info("likeComment called.");
        if (boardService.checkCommentLike(user.getUserId(), commentNo) == 0) {
            boardService.insertCommentLike(user.getUserId(), commentNo);
            boardService.plusCommentLike(commentNo);
            return new ResponseEntity<String>(SUCCESS, HttpStatus.OK);
        }
        return new ResponseEntity<String>(FAIL, HttpStatus.OK);
    }

    /**
     * Same flow as unlikeArticle: only when the check gives exactly 1 is the comment's counter
     * lowered and then the like row deleted.
     */
    @PutMapping("/comment/unlike/{commentNo}")
    public ResponseEntity<String> unlikeComment(@RequestBody User user, @PathVariable int commentNo) throws Exception {
        log.info("unlikeComment called.");
        if (boardService.checkCommentLike(user.getUserId(), commentNo) == 1) {
            boardService.minusCommentLike(commentNo);
            boardService.deleteCommentLike(user.getUserId(), commentNo);
            return new ResponseEntity<String>(SUCCESS, HttpStatus.OK);
        }
        return new ResponseEntity<String>(FAIL, HttpStatus.OK);
    }
}
