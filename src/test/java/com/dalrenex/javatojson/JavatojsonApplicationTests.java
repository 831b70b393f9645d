/*
 * Runs the whole application through its main method with the JSON and zip paths passed as
 * options, captures console output, and checks the printed text, the written JSON file and the zip
 * archive. Each test resolves its paths inside its own temporary directory.
 */
package com.dalrenex.javatojson;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class JavatojsonApplicationTests {

	/**
	 * Compact JSON the application should print and write; the same fields are also printed with
	 * two-space indentation.
	 */
	static final String JSON = "{\"version\":\"1.0\",\"product_Name\":\"alex\",\"toll_Admin_Name\":\"jordan\"}";

	@TempDir
	Path dir;

	/**
	 * Each call boots the application anew, passing both paths as --json.file and --zip.file
	 * options.
	 */
	void start(Path json, Path zip) {
		JavatojsonApplication.main(new String[] {"--json.file=" + json, "--zip.file=" + zip});
	}

	@Test
	void writesPrintsAndZipsTheJson(CapturedOutput output) throws Exception {
		Path json = dir.resolve("user.json"), zip = dir.resolve("ForPython.zip");
		start(json, zip);
		assertTrue(output.getOut().contains("Current Time Stamp: "));
		assertTrue(output.getOut().contains(JSON));
		assertTrue(output.getOut().contains("{" + System.lineSeparator() + "  \"version\" : \"1.0\","));
		assertEquals(JSON, Files.readString(json));
		start(json, zip);
		ZipFile zipFile = new ZipFile(zip.toFile());
		List<?> headers = zipFile.getFileHeaders();
		assertEquals(1, headers.size());
		FileHeader header = (FileHeader) headers.get(0);
		assertEquals("user.json", header.getFileName());
		assertEquals(Zip4jConstants.COMP_DEFLATE, header.getCompressionMethod());
		assertFalse(header.isEncrypted());
		assertEquals(JSON, new String(zipFile.getInputStream(header).readAllBytes()));
	}

	@Test
	void ioErrorIsPrintedAndZipErrorStopsStartup(CapturedOutput output) {
		Path zip = dir.resolve("ForPython.zip");
		// The JSON file's parent directory does not exist, so the write fails; the error is only
		// printed and no zip is made.
		start(dir.resolve("missing/user.json"), zip);
		assertTrue(output.getErr().contains("java.io.FileNotFoundException"));
		assertFalse(Files.exists(zip));
		// A missing zip parent directory makes main itself throw, with a ZipException as the
		// cause.
		Exception e = assertThrows(Exception.class, () -> start(dir.resolve("user.json"), dir.resolve("missing/ForPython.zip")));
		assertInstanceOf(ZipException.class, e.getCause());
	}
}
