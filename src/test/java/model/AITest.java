/*
 * Checks the AI's search with two algorithms and depths set on a fresh AI. Minimax and alphabeta
 * must pick the same play and value, a depth-1 search must find a hit, and a closed-out player
 * must get an empty play.
 */
package model;

import static model.RulesTest.pips;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import view.Dice;
import view.Glossary.Color;

public class AITest {

	private static AI ai(AI.Algorithm algorithm, int depth) {
		AI ai = new AI();
		ai.setAlgorithm(algorithm);
		ai.setDepth(depth);
		return ai;
	}

	@Test
	public void alphabetaFindsTheValueOfMinimaxWithFewerEvaluations() {
		Board[] boards = {Board.opening(), new Board(pips(6, 5, 8, 3, 10, 1, 13, 4, 24, 2), pips(6, 5, 8, 3, 13, 5, 22, 1, 24, 1)),
				new Board(pips(25, 1, 6, 4, 8, 3, 13, 5, 24, 2), pips(6, 5, 8, 3, 13, 5, 24, 2))};
		for (Board board : boards) {
			for (int depth = 1; depth <= 2; depth++) {
				agree(board, depth);
			}
		}
		agree(new Board(pips(1, 3, 3, 2, 5, 4, 9, 1, 0, 5), pips(2, 4, 4, 4, 6, 2, 20, 1, 0, 4)), 3);
	}

	private static void agree(Board board, int depth) {
		AI minimax = ai(AI.Algorithm.Minimax, depth);
		AI alphabeta = ai(AI.Algorithm.Alphabeta, depth);
		// Both searches use the same board, color and 4-2 roll. At depth 1 the evaluation counts
		// may tie, so fewer evaluations are required only from depth 2 on.
		assertEquals(minimax.play(board, Color.White, new Dice(4, 2)), alphabeta.play(board, Color.White, new Dice(4, 2)));
		assertEquals(minimax.getValue(), alphabeta.getValue(), 1e-9);
		assertTrue(depth == 1 || alphabeta.getEvaluated() < minimax.getEvaluated());
	}

	@Test
	public void theBestPlayAtDepthOneHitsTheCheckerThatWinsTheRace() {
		// White's single checker on 10 reaches screen 7 with the 3, where Black's lone checker on
		// its 18 stands. The assertion requires that checker to end on the bar.
		Board board = new Board(pips(6, 14, 10, 1), pips(18, 1, 1, 14));
		Board after = board;
		for (Move move : ai(AI.Algorithm.Alphabeta, 1).play(board, Color.White, new Dice(3, 1))) {
			after = after.play(move);
		}
		assertEquals(1, after.count(Color.Black, Board.BAR));
	}

	@Test
	public void aPlayerWithNoLegalMoveGetsAnEmptyPlay() {
		Board closed = new Board(pips(25, 1, 6, 14), pips(1, 3, 2, 2, 3, 2, 4, 2, 5, 2, 6, 2, 18, 2));
		assertEquals(List.of(), ai(AI.Algorithm.Minimax, 2).play(closed, Color.White, new Dice(5, 3)));
	}
}
