/*
 * At startup Spring calls run(), which builds a fixed User, prints the current timestamp, writes
 * the User as JSON to jsonPath and prints it in compact and pretty form. It then adds that same
 * JSON file to the zip archive at zipPath using deflate compression. The JSON file must be written
 * before zipping, because the zip step reads it back from disk. An IOException is printed and
 * swallowed; other exceptions propagate out of run().
 */
package com.dalrenex.javatojson;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class JavatojsonApplication implements CommandLineRunner{

	/**
	 * Overridable by the json.file property; the default is used when the property is absent. The
	 * same path serves as both the write target and the zip input.
	 */
	@Value("${json.file:D:\\user.json}")
	private String jsonPath;

	@Value("${zip.file:D:\\Python\\PythonWorkspace\\ForPython.zip}")
	private String zipPath;

	public static void main(String[] args) {
		SpringApplication.run(JavatojsonApplication.class, args);
	}

	public void run(String... args) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		
		User user = new User();
		user.setProduct_Name("alex");
		user.setToll_Admin_Name("jordan");
		user.setVersion("1.0");
		
		try {
			Date  date= new Date();
		    long time = date.getTime();
		    Timestamp ts = new Timestamp(time);
		    System.out.println("Current Time Stamp: "+ts);
			
			
			// This has to happen before addFiles, which reads this file from jsonPath.
			mapper.writeValue(new File(jsonPath), user);
			
			String jsonString = mapper.writeValueAsString(user);
			System.out.println(jsonString);
			
			String prettyJsonString= mapper.writerWithDefaultPrettyPrinter().writeValueAsString(user);
			System.out.println(prettyJsonString);
			
			// create the zip file and add the JSON file to it (encryption is switched off)
			 ZipFile zipFile = new ZipFile(zipPath);

		        ArrayList<File> filesToAdd = new ArrayList<File>();
		        filesToAdd.add(new File(jsonPath));

		        
		        

		        ZipParameters parameters = new ZipParameters();
		        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
		        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);  
		        parameters.setEncryptFiles(false);                  
		        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
		        parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_128);
		        parameters.setPassword("PASSWORD_PLACEHOLDER");

		        // Only IOException is caught below, so any other exception thrown here leaves
		        // run().
		        zipFile.addFiles(filesToAdd, parameters);
		        
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
