package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;

import view.Dice;
import view.Glossary.Color;

/**
 * This class represents a game: the position, whose turn it is, the turn's dice and moves, and the winner.
 * Each game rolls its dice from a random generator of its own seed, so that a restart rolls them again.
 */
public class Game {
	/**
	 * seeds draws one seed per game; random is rebuilt from that seed on each restart.
	 */
	private final Random seeds;
	private long seed;
	private Random random;
	private Board board;
	private Board start;
	private Color turn;
	private Dice roll;
	private final List<Move> played = new ArrayList<>();
	private Color winner;
	private final AI ai = new AI();

	/**
	 * Constructor
	 * @param seeds the generator of each new game's seed
	 */
	public Game(Random seeds) {
		this.seeds = seeds;
		newGame();
	}

	/**
	 * This method starts a new game with a new sequence of dice
	 */
	public void newGame() {
		seed = seeds.nextLong();
		restart();
	}

	/**
	 * This method starts this game again from the opening position, with the same sequence of dice
	 */
	public void restart() {
		random = new Random(seed);
		board = Board.opening();
		turn = Color.White;
		winner = null;
	}

	/**
	 * This method starts the turn of the player to move and rolls its dice
	 * @return the dice rolled
	 */
	public Dice startTurn() {
		// setDice, undo and moveForMe rebuild the turn from this starting position.
		start = board;
		played.clear();
		// Each die is 1 to 6; with the same seed, turns roll the same sequence.
		roll = new Dice(random.nextInt(6) + 1, random.nextInt(6) + 1);
		return roll;
	}

	/**
	 * This method sets the dice of the turn, taking back the moves made with them so far
	 * @param dice the dice
	 */
	public void setDice(Dice dice) {
		roll = dice;
		board = start;
		played.clear();
	}

	/**
	 * This method returns the single dice of a roll: two, or four of a double
	 * @param roll the roll
	 * @return the dice, in ascending order
	 */
	public static List<Integer> dice(Dice roll) {
		List<Integer> dice = new ArrayList<>(List.of(roll.getDice1(), roll.getDice2()));
		if (roll.getDice1() == roll.getDice2()) {
			// A double's two dice are appended again, giving four.
			dice.addAll(dice);
		}
		Collections.sort(dice);
		return dice;
	}

	/**
	 * This method returns the dice of the turn that no move has used yet
	 * @return the dice left
	 */
	public List<Integer> getDiceLeft() {
		List<Integer> dice = dice(roll);
		for (Move move : played) {
			// The cast removes one die of that value, not the element at that index.
			dice.remove((Integer) move.die());
		}
		return dice;
	}

	/**
	 * This method returns the legal single moves with the dice left; a move that more than one die can make
	 * is made with the smallest. There is none once the game is won.
	 * @return the legal moves
	 */
	public List<Move> getMoves() {
		List<Move> moves = new ArrayList<>();
		if (winner != null) {
			return moves;
		}
		// Dice are tried in ascending order and a from/to pair already found is skipped, so the
		// smallest die that makes it is kept. For example, with 3 and 5 and a last checker on pip
		// 2, bearing off uses the 3.
		for (int die : new TreeSet<>(getDiceLeft())) {
			for (Move move : board.moves(turn, die)) {
				if (moves.stream().noneMatch(other -> other.from() == move.from() && other.to() == move.to())) {
					moves.add(move);
				}
			}
		}
		return moves;
	}

	/**
	 * This method makes a move of the turn
	 * @param move a legal move
	 */
	public void move(Move move) {
		board = board.play(move);
		played.add(move);
		// The winner is set mid-turn, as soon as the fifteenth checker is off.
		if (board.won(turn)) {
			winner = turn;
		}
	}

	/**
	 * This method takes back the last move of the turn
	 */
	public void undo() {
		// Call only when canUndo() is true. The position is rebuilt by replaying the remaining
		// moves, since a hit cannot be reversed in place.
		played.remove(played.size() - 1);
		board = start;
		for (Move move : played) {
			board = board.play(move);
		}
	}

	/**
	 * This method tells whether the turn has a move to take back
	 * @return true if a move was made in this turn
	 */
	public boolean canUndo() {
		return !played.isEmpty();
	}

	/**
	 * This method lets the AI play the turn with its dice from the turn's starting position
	 * @return the moves of the play
	 */
	public List<Move> moveForMe() {
		// Resets to the turn's start so the AI plays the whole roll.
		setDice(roll);
		List<Move> play = ai.play(board, turn, roll);
		for (Move move : play) {
			move(move);
		}
		return play;
	}

	/**
	 * This method passes the turn to the other player
	 */
	public void endTurn() {
		// This does not roll; startTurn must follow.
		turn = Board.opponent(turn);
	}

	/**
	 * This method returns the position
	 * @return the position now
	 */
	public Board getBoard() {
		return board;
	}

	/**
	 * This method returns the player to move
	 * @return the color to move
	 */
	public Color getTurn() {
		return turn;
	}

	/**
	 * This method returns the AI of the game, which holds its algorithm and depth
	 * @return the AI
	 */
	public AI getAI() {
		return ai;
	}

	/**
	 * This method returns the winner
	 * @return the color that has won, or null
	 */
	public Color getWinner() {
		return winner;
	}
}
