package com.kt.util.xml;

import com.kt.io.AbstFile;
import com.kt.io.Base64Decoder;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

/**
 * 입력된 파일로 부터 XML의 내용을 loading하는 클래스 <br>
 */
public class XMLReader{
	/**
	 * Each row is a begin and end marker pair. Everything between them, markers included, is cut
	 * out before parsing, so these sections never reach parseElement.
	 */
	private static final String[][] COMMENT = {
		{"<?","?>"},
		{"<!--","-->"}
	};
	
	protected AbstFile mInput;
	protected boolean mCanRead;
	protected boolean mEOF;
	
	/**
	 * Text left on a line after the section's closing "/>" or ">"; it starts the next section.
	 */
	private String mRemain = "";
	
	/** 파일 이름으로부터 XMLReader를 구성하는 생성자 */
	public XMLReader(String inputFname){
		try{
			// If the file is missing, mCanRead stays false, so open() and both read methods return
			// null.
			mCanRead = setFile(new FileInputStream(inputFname), inputFname);
		}
		catch(FileNotFoundException ex){
			
		}
	}
	
	public XMLReader(InputStream inputStream){
		mCanRead = setFile(inputStream, "");
	}
	
	public XMLReader(AbstFile inputFile){
		if(inputFile != null){ 
			 mInput = inputFile;
			mCanRead= true;
		}
	}
	
	protected boolean setFile(InputStream inputStream, String filePath){
		if(inputStream == null) return false;
		mInput = new AbstFile();
		mInput.inputStreamToBuffer(inputStream, filePath);
		return true;
	}
	
	/** 지정한 charset driver에 따라서 파일을 읽는 함수 */
	public ObjectFolder read(String charset){
		if(charset == null) return read();
		if(! open(charset)) return null;
		
		ObjectFolder oFolder = parseXML(charset);
		close();
		
		if (oFolder != null){
			// An empty root is reported as null, which lets XMLParser take child 0 without a size
			// check.
			if(oFolder.getChildlen().size()>=1){return oFolder;}
		}
		return null;
	}
	
	/** default charset을 따라서 파일을 읽는 함수 */
	public ObjectFolder read(){
		if (! open()) return null;
		ObjectFolder oFolder = parseXML();
		close();
		
		if (oFolder != null){
			if(oFolder.getChildlen().size()>=1){return oFolder;}
		}
		return null;
	}

	/** 지정한 charset driver에 따라서 파일을 읽기 시작하는 함수 */
	protected boolean open(String charset){
		if(charset == null) return open();
		
		if (mCanRead){
			mInput.openReadFileFromBuffer(charset);
			mEOF = false;
			return true;
		}
		else{
			return false;
		}
	}
	
	/** default charset driver에 따라서 파일을 읽기 시작하는 함수 */
	protected boolean open(){
		if (mCanRead){
			mInput.openReadFileFromBuffer();
			mEOF = false;
			return true;
		}
		else{
			return false;
		}
	}

	/** 파일 읽기를 완료하기 위한 함수 */
	protected boolean close(){
		mInput.closeReadFileFromBuffer();
		return true;
	}

	/** 사용하고 있는 charset driver로 xml 파일을 읽기 위한 함수 */
	protected ObjectFolder parseXML(){
		return parseXML(null);
	}
	
	/** 지정한 charset driver로 xml 파일을 읽기 위한 함수 */
	protected ObjectFolder parseXML(String charset){
		int beginPos = 0;
		int endPos = 0;
		
		//root ObjectFolder rOFolder
		ObjectFolder rOFolder = new ObjectFolder("");
		//current ObjectFolder cOFolder to set parent node of reading object
		ObjectFolder cOFolder = rOFolder;
		//read <element ... id="" name="" value="">
		//문자열의 줄 하나를 읽는다.
		String inStr;
		while((inStr=readXML())!=null){
			//다음 토큰은 이전 토큰의 구분자 위치부터 시작한다.
			for(int ii = 0 ; ii < inStr.length()-1; ii=endPos-1 , ii++){
				beginPos = ii;
				endPos = indexOfDelimiter(inStr, ii);
				String tempInStr = inStr.substring(beginPos, endPos).trim();
				cOFolder = parseElement(tempInStr, cOFolder, charset);
			}
			
			//xmlfile =XMLtree
			//element = <type_name id="" value="">
		}
		return rOFolder;
	}

	protected int indexOfDelimiter(String str, int begin_pos){
		int valueFrame = 0;
		short doubleQuote = 0;
		int i;
		// Starts one past begin_pos so the space that ended the previous token does not end this
		// one at once.
		for(i = begin_pos+1 ; i < str.length(); i++){
			char c = str.charAt(i);
			// Quotes are counted only after an '='. A space or the line break of a tag spread over
			// lines splits the token unless exactly one quote has been seen, that is, inside the
			// first quoted value. Returns str.length() when no split is found.
			if(doubleQuote==0 && c=='='){valueFrame = 1;}
			else if(valueFrame==1  && c=='\"'){
				doubleQuote++;
			}
			else if((c==' ' || c=='\n') && doubleQuote!=1){
				break;
			}
		}
		return i;
	}

	//Function:parseElement() => parse name, value and Set value on <type_name,  name = "value">
	//	@param "token"
	//		<type_name id="" name="" value="">
	//		one token... ex)[name="value"] or [type_name]
	//	@return "cOFolder":
	//		current ObjectFolder having type_name , name and value
	//
	protected ObjectFolder parseElement(String token, ObjectFolder cOFolder, String charset){
		String childName=null;
		String childValue=null;
		if(token != null && token.length() > 0 ) {
			// Split at the first '=', so an '=' inside the value stays in the value.
			int eIndex = token.indexOf('=');
			if(eIndex >= 0){
				//name and value part
				childName = token.substring(0,eIndex);
				childValue = token.substring(eIndex+1,token.length());
				int fst_dbl_quo_index = childValue.indexOf('\"');
				int last_dbl_quo_index = childValue.lastIndexOf('\"');
				// The value is taken between the first and last double quote. Without such a pair,
				// the raw text after '=' is kept. For x="1 2"> this gives the name x and the value
				// 1 2.
				if(fst_dbl_quo_index >= 0 && last_dbl_quo_index>= 0&& last_dbl_quo_index>fst_dbl_quo_index){
					childValue = childValue.substring(fst_dbl_quo_index+1,last_dbl_quo_index);
				}
				
				if (childValue != null){
					childValue = getValue(childValue, charset);
				}
			}
			else{
				//no name, no value part
				childName = token;
			}
		}
		if(childName != null && childName.length()>0) {
			//<type_name>
			StringTokenizer nameV = new StringTokenizer(childName,"<> ");
			String type_name = (String)nameV.nextElement();
			if(childValue == null){
				// A name starting with '/' closes the current element, including the "/" token
				// that readXML makes from "/>".
				if(type_name.charAt(0)=='/'||type_name.equalsIgnoreCase("/")){
					cOFolder=cOFolder.getParent();
				}
				else{
					// An opening tag adds a folder and makes it current, so the attributes that
					// follow in the section become its child nodes.
					ObjectFolder new_cOFolder = new ObjectFolder(type_name);
					cOFolder.addChild(new_cOFolder, true);
					cOFolder=new_cOFolder;
				}
			}
			else{
				try {
					cOFolder.addChild(new ObjectNode(type_name,childValue), true);
				}
				catch (Exception e) {
					System.out.println (e);
				}
			}
		}
		return cOFolder;
	}
	
	// 이 클래스에서는 binary를 표현할 수 없어서 binary를 스트링으로 쓰면
	// 어떤 charset으로 encoding한 것인지에 대한 표현이 필요하다.
	// 전체 문저열이 이것일 때... binary로 판단
	protected String getValue(String str, String charset){
		int beginPos = str.indexOf(XMLManager.BASE64_TAG_BRGIN) ;
		int endPos = str.indexOf(XMLManager.BASE64_TAG_END);
		// Decoded only when the begin marker is at index 0 and an end marker follows; text after
		// the end marker is ignored. A null charset means the platform default, and an unsupported
		// one leaves the encoded string unchanged.
		if(beginPos==0 && endPos >0){
			byte b_dec[] = Base64Decoder.decode(str.substring(XMLManager.BASE64_TAG_BRGIN.length(), endPos));
			if (charset == null){
				str = new String(b_dec);
			}
			else{
				try{
					str = new String(b_dec,charset);
				}
				catch(UnsupportedEncodingException ex){
					
				}
			}
		}
		return str;
	}
	
	//single XML section reader
	protected String readXML(){
		if (mEOF) return null;
		
		StringBuffer strBuff = new StringBuffer(128);
		// Text left after the previous section is read before the next line.
		String currLine = (mRemain.length() > 0) ? mRemain : readLineWithoutComment();
		mRemain = "";
		if(currLine == null) return null;
		
		int index;
		int size;
		while( currLine != null ){
			// The first ">" on the line ends the section, as "/>" when a '/' stands before it. "/>"
			// is written back as " />" so that "/" becomes its own token. For <b x="1"/><c> the
			// section is <b x="1" />, and <c> is kept for the next call.
			index = currLine.lastIndexOf("/>", currLine.indexOf(">"));
			size = currLine.length();
			if(index >=0 ){
				//비 정상 종료조건 comment가 없는 상태에서 "/>" 를 만났을 때
				// "/>"의 끝나는 위치가 전체의 size와 다를 경우 ex)  size-(index+2) != 0
				if(index+2 != size){
					//주의 정상종료시에는 "<"부터 마지막의 ">" 부분까지만 remain에 저장되어야 한다.
					mRemain = currLine.substring(index+2, size);
				}
				strBuff.append(currLine.substring(0, index));
				strBuff.append(" />");
				break;
			}
			else{
				// No ">" yet, so the line is kept with a newline and the next one is read; a tag
				// may span lines.
				index = currLine.indexOf(">");
				if(index <0){
					//줄 바꿈
					strBuff.append(currLine+"\n");
					currLine = readLineWithoutComment();
					continue;
				}
				else{
					//정상종료 조건 comment가 없는 상태에서 ">" 를 만났을 때
					strBuff.append(currLine.substring(0, index).trim());
					strBuff.append(">");
					// ">"의 끝나는 위치가 전체의 size와 다를 경우 ex)  size-(index+1) != 0
					if(index+1 != size){
						//remain에 저장
						mRemain = currLine.substring(index+1, size);
					}
					break;
				}
			}
		}
		// Input ran out: the partial section is still returned once, and every later call returns
		// null.
		if(currLine == null) mEOF = true;

		if(strBuff.length()>0) return strBuff.toString();
		else return null;
	}

	//comment부분 읽기 제어자
	protected String readLineWithoutComment(){
		String currLine = readLine();
		String retLine = currLine;
		boolean continue_flag = true;
		
		while(currLine != null){		
			if(currLine.length() == 0){
				currLine = "";
			}
			
			continue_flag = false;
			int size = COMMENT.length;
			// Every marker pair is tried, and the outer loop runs again while any marker was
			// found, so several comments on one line are all removed.
			for(int ii=0; ii<size; ii++){
				if(currLine.contains(COMMENT[ii][0])){
					currLine = trimComment(currLine, COMMENT[ii][0], COMMENT[ii][1]);
					continue_flag = true;
				}
			}
			
			if(continue_flag){
				retLine = currLine;
				continue;
			}
			else{
				//겹치 는 것이 없는 경우
				retLine = currLine;
			}
			break;
		}
		
		return retLine;
	}

	//주어진 문자열에서 주석의 시작부부터 끝나는 부분까지 믿자르고 앞 뒤로 불어붙임.
	protected String trimComment(String inputString, String startString, String endString){
		if (inputString == null){return null;}
		int startIndex,endIndex;
		int commentEnderSize=endString.length();
		startIndex = inputString.indexOf(startString);
		if(startIndex < 0 ){
			// comment를 만난적이 없음.
			return inputString;
		}
		else{
			//comment를 만났을 때
			StringBuffer retStrBuff = new StringBuffer(128);
			retStrBuff.append(inputString.substring(0, startIndex).trim());
			
			String currLine = inputString;
			
			while((endIndex = currLine.indexOf(endString)) >= 0){
				// commend 한 줄안에서 start 와 end가 함께 있을 때
				int size = currLine.length();
				if(endIndex+commentEnderSize != size){
					retStrBuff.append(currLine.substring(endIndex + commentEnderSize, size).trim());
				}
				else if (startIndex == 0){
					//한 줄 전체가 start~end이면서 끝난 경우
					String nextLine = readLine();
					if(nextLine != null) retStrBuff.append(nextLine);
				}
				return	retStrBuff.toString();
			}
			while(true){
				currLine = readLine();
				if (currLine == null){return null;}
				if((endIndex = currLine.indexOf(endString)) >= 0){
					int size = currLine.length();
					if(endIndex+commentEnderSize != size){
						retStrBuff.append(currLine.substring(endIndex + commentEnderSize, size).trim());
					}
					else if (startIndex == 0){
						//주석이 줄의 처음부터 시작해서 줄 끝에서 끝난 경우
						String nextLine = readLine();
						if(nextLine != null) retStrBuff.append(nextLine);
					}
					return retStrBuff.toString();
				}
			}
		}
	}
	
	protected String readLine(){
		String readLine = mInput.readLineFromBuffer();
		if(readLine != null) {
			return readLine.trim();
		}
		else return null;
	}
}
