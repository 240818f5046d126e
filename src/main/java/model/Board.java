package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import view.Glossary.Color;

/**
 * This class represents a position: the checkers of both colors on the points, on the bar and borne off.
 * Each color counts its own pips: pip 1 to 24 is the point that lies that far from bearing off
 * (White's pip is the board's point, Black's pip p is the point 25 - p), pip 25 is its bar
 * and pip 0 holds its borne off checkers.
 */
public class Board {
	/** The pip of a color's bar */
	public static final int BAR = 25;
	/** The pip of a color's borne off checkers */
	public static final int OFF = 0;
	/** The opening position, the same for both colors on their own pips */
	private static final int[] OPENING = {0, 0, 0, 0, 0, 0, 5, 0, 3, 0, 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0};

	/**
	 * Index 0 holds White and index 1 holds Black, each indexed by that color's own pip from 0 to
	 * 25.
	 */
	private final int[][] checkers;

	/**
	 * Constructor
	 * @param white the amount of White checkers on each of its pips, 0 to 25
	 * @param black the amount of Black checkers on each of its pips, 0 to 25
	 */
	public Board(int[] white, int[] black) {
		// The arrays are cloned so play() can change the new board without touching the caller's
		// arrays or OPENING.
		checkers = new int[][] {white.clone(), black.clone()};
	}

	/**
	 * This method returns the opening position
	 * @return a new board with the opening position
	 */
	public static Board opening() {
		return new Board(OPENING, OPENING);
	}

	/**
	 * This method converts a pip of a color into a point of the board, and a point into a pip
	 * @param color the color counting the pips
	 * @param pip the pip, or the point
	 * @return the point, or the pip
	 */
	public static int point(Color color, int pip) {
		// This is its own inverse: Black pip 6 is point 19, and point 19 is Black pip 6.
		return color == Color.White ? pip : 25 - pip;
	}

	/**
	 * This method returns the other color
	 * @param color a color
	 * @return the opponent of that color
	 */
	public static Color opponent(Color color) {
		return color == Color.White ? Color.Black : Color.White;
	}

	/**
	 * This method returns the amount of checkers of a color on one of its pips
	 * @param color the color
	 * @param pip the pip of that color, BAR and OFF included
	 * @return the amount of checkers
	 */
	public int count(Color color, int pip) {
		// Indexing by ordinal assumes White is 0 and Black is 1, the order the constructor stores
		// them in.
		return checkers[color.ordinal()][pip];
	}

	/**
	 * This method returns the legal single moves of a color with one die: the bar first,
	 * no landing on a point closed by two opposing checkers, bearing off only with every checker home,
	 * with the exact die or with a larger one from the farthest checker
	 * @param color the color to move
	 * @param die the die to move with
	 * @return the legal moves, from the farthest checker
	 */
	public List<Move> moves(Color color, int die) {
		List<Move> moves = new ArrayList<>();
		int[] own = checkers[color.ordinal()];
		int[] other = checkers[opponent(color).ordinal()];
		int farthest = BAR;
		// farthest is the highest occupied pip, or 0 once every checker is off.
		while (farthest > OFF && own[farthest] == 0) {
			farthest--;
		}
		// With a checker on the bar, the condition fails right after the BAR pass, so only
		// entering moves are returned.
		for (int from = farthest; from > OFF && (from == BAR || own[BAR] == 0); from--) {
			int to = Math.max(from - die, OFF);
			// A point is open with fewer than two opposing checkers, found at the opponent's pip
			// 25 - to. Bearing off needs farthest at 6 or less, which also excludes the bar. For
			// example, a 5 bears off from pip 5, or from pip 3 when 3 is farthest.
			boolean open = to > OFF ? other[25 - to] < 2 : farthest <= 6 && (from == die || from == farthest);
			if (own[from] > 0 && open) {
				moves.add(new Move(color, from, to, die));
			}
		}
		return moves;
	}

	/**
	 * This method plays a move, hitting a single opposing checker onto its bar
	 * @param move a legal move
	 * @return the new position
	 */
	public Board play(Move move) {
		Board next = new Board(checkers[0], checkers[1]);
		int[] own = next.checkers[move.color().ordinal()];
		int[] other = next.checkers[opponent(move.color()).ordinal()];
		own[move.from()]--;
		own[move.to()]++;
		// A single opposing checker on the landing point is hit; bearing off hits nothing.
		if (move.to() != OFF && other[25 - move.to()] == 1) {
			other[25 - move.to()] = 0;
			other[BAR]++;
		}
		return next;
	}

	/**
	 * This method tells whether a color has borne off all fifteen checkers
	 * @param color the color
	 * @return true if it has won
	 */
	public boolean won(Color color) {
		return count(color, OFF) == 15;
	}

	/**
	 * This method compares two positions
	 * @return true if both hold the same checkers in the same places
	 */
	@Override
	public boolean equals(Object obj) {
		// The deep comparison lets positions serve as map and set keys in AI.
		return obj instanceof Board && Arrays.deepEquals(checkers, ((Board) obj).checkers);
	}

	/**
	 * This method returns the hash code of the position
	 * @return the hash code
	 */
	@Override
	public int hashCode() {
		return Arrays.deepHashCode(checkers);
	}
}
