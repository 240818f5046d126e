package model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import view.Dice;
import view.Glossary.Color;

/**
 * This class plays a turn for a player. It searches the plays of the turn to a depth counted in turns:
 * after each play but the deepest, the opponent's 21 distinct rolls are weighed (a double 1/36, any other 2/36)
 * with the opponent's best play for each. Minimax searches the whole tree; Alphabeta finds the same best value
 * with cut-offs, at the rolls too, where the rolls still to come cannot bring the average back inside the window.
 */
public class AI {
	/** The search algorithms */
	public enum Algorithm { Minimax, Alphabeta };

	/** The value of a won position; every other position evaluates strictly between -WIN and WIN */
	public static final double WIN = 1000;
	/**
	 * Penalty in pips for each single checker on a point; the bar is exempt.
	 */
	private static final int BLOT = 2;

	private Algorithm algorithm = Algorithm.Alphabeta;
	/**
	 * Depth 1 evaluates the position right after the play, with no opponent roll.
	 */
	private int depth = 2;
	private long evaluated;
	private double value;

	/**
	 * This method returns the best play of a player for a roll; it is empty when no move can be made
	 * @param board the position before the play
	 * @param color the player
	 * @param roll the dice
	 * @return the moves of the play
	 */
	public List<Move> play(Board board, Color color, Dice roll) {
		evaluated = 0;
		value = Double.NEGATIVE_INFINITY;
		List<Move> play = List.of();
		// plays is never empty: with no move it holds the unchanged position with an empty play.
		for (Map.Entry<Board, List<Move>> entry : plays(board, color, Game.dice(roll)).entrySet()) {
			// The best value so far becomes alpha, so later plays only need to prove they are
			// better.
			double next = value(entry.getKey(), color, depth - 1, value, Double.POSITIVE_INFINITY);
			// The strict comparison keeps the first of equally valued plays.
			if (next > value) {
				value = next;
				play = entry.getValue();
			}
		}
		return play;
	}

	/**
	 * This method returns the plays of a player with its dice: each sequence of single moves made until no die left
	 * can be used, one for each position they reach
	 * @param board the position before the play
	 * @param color the player
	 * @param dice the dice to play
	 * @return the moves of each play, by the position it reaches
	 */
	public static Map<Board, List<Move>> plays(Board board, Color color, List<Integer> dice) {
		Map<Board, List<Move>> plays = new LinkedHashMap<>();
		collect(board, color, dice, new ArrayList<>(), plays, new HashSet<>());
		return plays;
	}

	private static void collect(Board board, Color color, List<Integer> dice, List<Move> moves, Map<Board, List<Move>> plays, Set<List<Object>> seen) {
		// Positions reached by moves in another order with the same dice left are searched once.
		// This relies on Board's equals and hashCode.
		if (!seen.add(List.of(board, dice))) {
			return;
		}
		boolean moved = false;
		// Each distinct die value is tried once, so a double's four equal dice do not repeat
		// branches.
		for (int die : new TreeSet<>(dice)) {
			List<Integer> left = new ArrayList<>(dice);
			// The cast removes one die of that value, not the element at that index.
			left.remove((Integer) die);
			for (Move move : board.moves(color, die)) {
				moved = true;
				moves.add(move);
				collect(board.play(move), color, left, moves, plays, seen);
				moves.remove(moves.size() - 1);
			}
		}
		// A play is recorded only when no die left can move. putIfAbsent keeps the first sequence
		// that reaches a position.
		if (!moved) {
			plays.putIfAbsent(board, List.copyOf(moves));
		}
	}

	/**
	 * This method evaluates a position from a player's side: WIN when it has won, -WIN when its opponent has,
	 * else the opponent's pip count less its own (a checker on pip p needs p points to bear off, the bar counts 25),
	 * plus BLOT for each single checker of the opponent and less BLOT for each of its own
	 * @param board the position
	 * @param color the player
	 * @return the value, from -WIN to WIN
	 */
	public double evaluate(Board board, Color color) {
		evaluated++;
		if (board.won(color)) {
			return WIN;
		}
		if (board.won(Board.opponent(color))) {
			return -WIN;
		}
		// At the opening both scores are 6·5 + 8·3 + 13·5 + 24·2 = 167, so the value is 0.
		return score(board, Board.opponent(color)) - score(board, color);
	}

	// The pip count of a color plus BLOT for each of its single checkers
	private static int score(Board board, Color color) {
		int score = 0;
		// The bar counts as pip 25 and borne off checkers add nothing. A score is at most 376 (14
		// on the bar and a blot on 24), so differences stay inside ±WIN.
		for (int pip = 1; pip <= Board.BAR; pip++) {
			score += pip * board.count(color, pip) + (pip < Board.BAR && board.count(color, pip) == 1 ? BLOT : 0);
		}
		return score;
	}

	// The value for a player of the position its play has reached, with depth turns left to search
	private double value(Board board, Color color, int depth, double alpha, double beta) {
		// A winning play ends the search there; the opponent gets no roll.
		if (depth == 0 || board.won(color)) {
			return evaluate(board, color);
		}
		// The opponent's value is negated, with the window negated and swapped.
		return -chance(board, Board.opponent(color), depth, -beta, -alpha);
	}

	// The value for the player to roll, weighed over its rolls
	private double chance(Board board, Color color, int depth, double alpha, double beta) {
		boolean prune = algorithm == Algorithm.Alphabeta;
		double sum = 0;
		double left = 1;
		for (int d1 = 1; d1 <= 6; d1++) {
			for (int d2 = d1; d2 <= 6; d2++) {
				// Six doubles at 1/36 and 15 other rolls at 2/36 sum to 1.
				double chance = (d1 == d2 ? 1 : 2) / 36.0;
				left -= chance;
				// This is the range this roll must hit for the average to land inside (alpha,
				// beta), if every roll still to come scores ±WIN. For example, the first roll,
				// 1-1, has weight 1/36 with 35/36 left.
				double low = prune ? Math.max(-WIN, (alpha - sum - left * WIN) / chance) : -WIN;
				double high = prune ? Math.min(WIN, (beta - sum + left * WIN) / chance) : WIN;
				sum += chance * best(board, color, new Dice(d1, d2), depth, low, high);
				// Even if every remaining roll scored WIN, the average stays at or below alpha, so
				// this upper bound is returned.
				if (prune && sum + left * WIN <= alpha) {
					return sum + left * WIN;
				}
				if (prune && sum - left * WIN >= beta) {
					return sum - left * WIN;
				}
			}
		}
		return sum;
	}

	// The value for a player of its best play with a roll
	private double best(Board board, Color color, Dice roll, int depth, double alpha, double beta) {
		double best = Double.NEGATIVE_INFINITY;
		for (Board next : plays(board, color, Game.dice(roll)).keySet()) {
			// Raising alpha to the best so far lets deeper searches cut sooner.
			best = Math.max(best, value(next, color, depth - 1, Math.max(alpha, best), beta));
			if (algorithm == Algorithm.Alphabeta && best >= beta) {
				break;
			}
		}
		return best;
	}

	/**
	 * This method sets the search algorithm
	 * @param algorithm Minimax or Alphabeta
	 */
	public void setAlgorithm(Algorithm algorithm) {
		this.algorithm = algorithm;
	}

	/**
	 * This method returns the search algorithm
	 * @return the algorithm
	 */
	public Algorithm getAlgorithm() {
		return algorithm;
	}

	/**
	 * This method sets the depth of the search
	 * @param depth the depth in turns, from 1
	 */
	public void setDepth(int depth) {
		this.depth = depth;
	}

	/**
	 * This method returns the depth of the search
	 * @return the depth in turns
	 */
	public int getDepth() {
		return depth;
	}

	/**
	 * This method returns the value of the play that the last search found best
	 * @return the value for the player
	 */
	public double getValue() {
		return value;
	}

	/**
	 * This method returns the amount of positions that the last search evaluated
	 * @return the amount of evaluations
	 */
	public long getEvaluated() {
		return evaluated;
	}
}
