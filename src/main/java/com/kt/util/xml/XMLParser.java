package com.kt.util.xml;

import com.kt.io.AbstFile;
import com.kt.util.tree.ObjectFolder;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * XMLReader와 상호적으로 사용되는 클래스 <br>
 * XML파일이 해석되는 과정은 XMLParser가 XML문서에 노드에 해당하느 텍스트를 획득하면-
 * 그 시점에서 해당 텍스트가 XML형식인지 확인하면서 XMLReader로부터 다음 텍스트를 획득해 오는 방식이다.<br>
 */
public class XMLParser{

	/** XMLReader를 사용해서 지정된 XML을 loading 하는 메서드 */
	public ObjectFolder load(AbstFile inputFile){
		return load(inputFile, null);
	}
	
	/** XMLReader를 사용해서 지정된 XML을 loading 하는 메서드 */
	public ObjectFolder load(AbstFile inputFile, String charset){
		ObjectFolder retOfolder = null;
		if (charset == null){
			retOfolder = read(inputFile);
		}
		else{
			retOfolder = read(inputFile, charset);			
		}
		if (retOfolder == null){
			return null;
		}
		else{
			// The reader's root is an unnamed folder, returned only when it has at least one
			// child, so index 0 exists. It is the first top-level element; any later top-level
			// siblings are dropped.
			return (ObjectFolder)retOfolder.getChildlen().elementAt(0);
		}
	}

	/**
	 * InputStream을 직접 받아들여서 XML의 내용을 loading하는 메서드
	 * @param input
	 * @return 결과
	 */
	public ObjectFolder load(InputStream input){
		ObjectFolder retOfolder = read(getInputFile(input));
		if (retOfolder == null) return null;
		else return (ObjectFolder)retOfolder.getChildlen().elementAt(0);
	}
	
	/**
	 * 파일의 이름을 받아들여서 XML의 내용을 loading하는 메서드
	 * @param inputFname
	 * @return 결과
	 */
	public ObjectFolder load(String inputFname){
		return load(getInputFile(inputFname));
	}
	
	private AbstFile getInputFile(InputStream input){
		if(input == null) return null;
		AbstFile inputFile = new AbstFile();
		// A stream carries no file name, so an empty path is passed.
		inputFile.inputStreamToBuffer(input, "");
		return inputFile;
	}
	
	private AbstFile getInputFile(String inputFname){
		InputStream input = getInputStream(inputFname);
		if(input == null) return null;
		AbstFile inputFile = new AbstFile();
		inputFile.inputStreamToBuffer(input, inputFname);
		return inputFile;		
	}
	
	/**
	 * Any failure to open is printed and turned into null, which reaches the caller as a failed
	 * load.
	 */
	private InputStream getInputStream(String inputFname){
		try{
			return new FileInputStream(inputFname);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
	
	/** XMLReader를 사용해서 지정된 XML을 loading 하는 메서드 */
	private ObjectFolder read(AbstFile inputFile){
		return read(inputFile, null);
	}
	
	/** XMLReader를 사용해서 지정된 XML을 loading 하는 메서드 */
	private ObjectFolder read(AbstFile inputFile, String charset){
		// A null file, from a null stream or a name that could not be opened, ends the load with
		// null.
		if(inputFile == null) return null;
		XMLReader reader =new XMLReader(inputFile);
		ObjectFolder retOfolder = null;
		if (charset == null){
			retOfolder = reader.read();
		}
		else{
			retOfolder = reader.read(charset);			
		}
		return retOfolder;
	}
}
