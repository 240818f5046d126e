/*
 * Tests the board and game rules: blocked points, hitting, entering from the bar, bearing off,
 * doubles and winning. pips and game are shared helpers that the controller and AI tests also use.
 * Pip 0 holds borne-off checkers and pip 25 the bar, as the counts and moves in these tests show.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import org.junit.Test;

import view.Dice;
import view.Glossary.Color;

public class RulesTest {

	/**
	 * This method returns the amounts of checkers of one color on its pips
	 * @param pairs pairs of pip and amount
	 * @return the amount on each pip
	 */
	public static int[] pips(int... pairs) {
		// There are 26 entries, so pips 0 to 25 are valid. A pip repeated among the pairs keeps
		// its last amount.
		int[] pips = new int[26];
		for (int i = 0; i < pairs.length; i += 2) {
			pips[pairs[i]] = pairs[i + 1];
		}
		return pips;
	}

	/**
	 * This method returns a new game that starts from a position
	 * @param seed the seed of the game's seeds
	 * @param position the position
	 * @return the game
	 */
	public static Game game(long seed, Board position) throws ReflectiveOperationException {
		Game game = new Game(new Random(seed));
		// The board field is replaced after construction, so the seeded random generator is
		// unchanged while play starts from the given position.
		Field board = Game.class.getDeclaredField("board");
		board.setAccessible(true);
		board.set(game, position);
		return game;
	}

	@Test
	public void aClosedPointIsNotReachedAndASingleCheckerIsHit() {
		// Black's 20 and 21 sit on screen points 5 and 4. A 3 from 8 meets two Black checkers and
		// is blocked, while a 4 lands on the single one and sends it to the bar.
		Board board = new Board(pips(8, 15), pips(20, 2, 21, 1));
		assertEquals(List.of(), board.moves(Color.White, 3));
		Board hit = board.play(board.moves(Color.White, 4).get(0));
		assertEquals(1, hit.count(Color.White, 4));
		assertEquals(1, hit.count(Color.Black, Board.BAR));
		assertEquals(0, hit.count(Color.Black, 21));
	}

	@Test
	public void aCheckerOnTheBarEntersFirst() {
		Board board = new Board(pips(25, 1, 13, 14), pips(5, 15));
		assertEquals(List.of(new Move(Color.White, 25, 22, 3)), board.moves(Color.White, 3));
		assertEquals(List.of(), board.moves(Color.White, 5));
		assertEquals(List.of(new Move(Color.Black, 25, 23, 2)), new Board(pips(6, 15), pips(25, 1, 6, 14)).moves(Color.Black, 2));
	}

	@Test
	public void bearingOffTakesTheExactDieOrALargerOneFromTheFarthestCheckerWhenAllAreHome() {
		Board home = new Board(pips(2, 1, 4, 14), pips(6, 15));
		assertTrue(home.moves(Color.White, 2).contains(new Move(Color.White, 2, 0, 2)));
		// A 6 overshoots from every pip, so only the farthest checker, on 4, may bear off. Once a
		// checker sits outside home on 7, even the exact 2 cannot bear off.
		assertEquals(List.of(new Move(Color.White, 4, 0, 6)), home.moves(Color.White, 6));
		Board outside = new Board(pips(2, 1, 4, 13, 7, 1), pips(6, 15));
		assertFalse(outside.moves(Color.White, 2).contains(new Move(Color.White, 2, 0, 2)));
	}

	@Test
	public void doublesGiveFourMoves() {
		Game game = new Game(new Random(1));
		game.startTurn();
		game.setDice(new Dice(2, 2));
		for (int move = 0; move < 4; move++) {
			game.move(game.getMoves().get(0));
		}
		assertEquals(List.of(), game.getDiceLeft());
		assertEquals(List.of(), game.getMoves());
	}

	@Test
	public void theSmallestDieBearsOffTheFifteenthCheckerAndWins() throws Exception {
		Game game = game(1, new Board(pips(2, 1, 0, 14), pips(6, 15)));
		game.startTurn();
		game.setDice(new Dice(5, 3));
		// Both dice bear off the last checker from 2, and only the move using the 3 is listed.
		// After it, White has won and no move remains.
		assertEquals(List.of(new Move(Color.White, 2, 0, 3)), game.getMoves());
		assertNull(game.getWinner());
		game.move(game.getMoves().get(0));
		assertEquals(Color.White, game.getWinner());
		assertEquals(List.of(), game.getMoves());
	}
}
