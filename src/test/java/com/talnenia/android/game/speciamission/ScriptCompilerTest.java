/*
 * Captures System.out while ScriptCompiler.main runs with no arguments, and checks it printed
 * exactly one line, "aaa". The finally block restores the stream even if main throws.
 */
package com.talnenia.android.game.speciamission;

import static org.junit.Assert.assertEquals;

import com.talnenia.android.game.speciamission.tools.script.ScriptCompiler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ScriptCompilerTest {

	@Test
	public void printsItsLine() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			ScriptCompiler.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("aaa" + System.lineSeparator(), printed.toString());
	}
}
