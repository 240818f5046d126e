package view;

/**
 * This class represents a pair of dice values.
 */
public class Dice {
	private final int dice1;
	private final int dice2;
	
	/**
	 * Constructor
	 * @param d1
	 * @param d2
	 */
	public Dice(int d1, int d2) {
		dice1 = d1;
		dice2 = d2;
	}
	
	/**
	 * Constructor
	 * @param text the dice in the form "(d1,d2)"
	 */
	public Dice(String text) {
		// Reads the digits at positions 1 and 3 of "(d1,d2)", so values must be single digits. A
		// non-digit character gives -1.
		dice1 = Character.getNumericValue(text.charAt(1));
		dice2 = Character.getNumericValue(text.charAt(3));
	}
	
	/**
	 * This method returns the dice 1
	 * @return the first dice value
	 */
	public int getDice1() { return dice1; }
	
	/**
	 * This method returns the dice 2
	 * @return the second dice value
	 */
	public int getDice2() { return dice2; }
		
	/**
     * This method converts a dice into his string representance
     * @return a string presentation of the dice
     */
	@Override
	public String toString() {
		// Dice(String) parses this format back. For example, (3,5) gives "(3,5)", which is five
		// characters.
		return "(" + dice1 + "," + dice2 + ")";
	}
	
	/**
	 * This method compares a given value with the dice
	 * @return true if it is the same, false instead
	 */
	@Override
	public boolean equals(Object obj) {
		// Two dice are equal only when both values match in order, so (1,2) differs from (2,1).
		Dice other = (Dice) obj;
		return dice1 == other.dice1 && dice2 == other.dice2;
	}
}
