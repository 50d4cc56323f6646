/*
 * Command-line entry point whose only action is printing a fixed line.
 */
package com.talnenia.android.game.speciamission.tools.script;

public class ScriptCompiler {
	public static void main(String[] args) {
		System.out.println("aaa");
	}

}
