package model;

import view.Glossary.Color;

/**
 * This class represents a single move of one checker by one die, from and to pips of its color
 */
public record Move(Color color, int from, int to, int die) {

	/**
	 * This method converts the move into its text, in points of the board, e.g. "13/10", "bar/22", "3/off"
	 * @return the text of the move
	 */
	@Override
	public String toString() {
		// White's pips print as they are; a Black move from pip 13 to 10 prints "12/15".
		return (from == Board.BAR ? "bar" : "" + Board.point(color, from)) + "/" + (to == Board.OFF ? "off" : "" + Board.point(color, to));
	}
}
