package view;

/**
 * This class represents the Glossary terms for the other classes
 */
public class Glossary {
	/**
	 * Enum for bar side
	 */
	public enum Side {Top, Bottom };

	/**
	 * Enum for assign color
	 */
	public enum Color { White, Black };

}
