package com.kt.util.xml;

import com.kt.io.AbstFile;
import com.kt.util.tree.ObjectFolder;

import java.io.InputStream;

/**
 * XML 파일을 밀하는 클래스 <br>
 * 지정된 XML문서에 대한 파싱결과로 XML의 node들의 객체를 가지고 있는 자료구조가 구성되며,<br>
 * 이 클래스는 loading된 결과를 객체화 된 XML문서의 tree로 return하여 사용자가 사용할 수 있도록<br>
 * 구조를 제시하는 클래스이다.<br>
 */
public class XMLManager{
	
	// 값에 ' < ', ' > ' 혹은 ' " ' 가 들어 있으면
	// 그대로 쓰지 않고 base64로 인코딩해서 표현한다.
	public static final String[] ENC_64_CHARS = new String[]{"<",">","\""};
	/**
	 * The reader decodes a value only when this marker sits at index 0 and the end marker follows
	 * it. The writer writes this marker, then the Base64 text, then the end marker.
	 */
	public final static String BASE64_TAG_BRGIN = "__BEGIN_BASE64ENCODED__";
	public final static String BASE64_TAG_END = "__END_BASE64ENCODED__";
	
	/**
	 * Replaced on every load, and null after a failed load.
	 */
	private ObjectFolder mObjFolder; // 최상위 Tree
	
	/**
	 * XML 파일을 loading하는 메서드
	 * @param inputFile
	 * @return 결과
	 */
	public boolean load(AbstFile inputFile){
		return load(inputFile, null);
	}
	
	/**
	 * XML 파일을 loading하는 메서드
	 * @param inputFile
	 * @param charset 텍스트 파일의 encoding charset
	 * @return 결과
	 */
	public boolean load(AbstFile inputFile, String charset){
		// Every failure below yields null, so a false return always leaves getTree() returning
		// null.
		mObjFolder = new XMLParser().load(inputFile, charset);
		if(mObjFolder == null) return false;
		else return true;
	}
	
	/**
	 * XML의 문서를 담고있는 stream을 읽어 XML 하위 노드를 loading한다.
	 * @param inputStream
	 * @return 결과
	 */
	public boolean load(InputStream inputStream){
		mObjFolder = new XMLParser().load(inputStream);
		if(mObjFolder == null) return false;
		else return true;
	}
	
	/**
	 * XML화일의 이름을 가지고, XML 하위 노드를 loading한다.
	 * @param inputFname
	 * @return 결과
	 */
	public boolean load(String inputFname){
		mObjFolder = new XMLParser().load(inputFname);
		if(mObjFolder == null) return false;
		else return true;
	}
	
	/**
	 * XML 문서를 파싱하였을 때의 tree의 root를 획득하는 메서드
	 * @return XML tree의 root
	 */
	public ObjectFolder getTree(){
		return mObjFolder;
	}
}
