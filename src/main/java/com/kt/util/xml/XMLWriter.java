/*
 * Serializes an ObjectFolder/ObjectNode tree as XML text to a PrintStream or a Writer, in the
 * line-oriented form XMLReader parses back. Every public overload ends in write_, which recurses
 * depth-first. A folder's leaf children become attributes on its opening tag, and its folder
 * children become nested elements indented one more space. Values containing <, > or a double
 * quote are wrapped in Base64 between the XMLManager markers so XMLReader.getValue can restore
 * them. Write failures are printed rather than thrown; the Writer overloads still let an unknown
 * charset escape as an exception.
 */
package com.kt.util.xml;

import com.kt.io.Base64Encoder;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Writer;

/**
 * XML파일을 쓰는 클래스
 */
public class XMLWriter{

	/** default charset을 이용하여 해당 tree를 xml로 쓰기 */
	public static void write(ObjectNode oNode, String indentStr, PrintStream output){
		write(oNode, indentStr, output,null);
	}
	
	/** 지정한 charset을 이용하여 해당 tree를 xml로 쓰기 */
	public static void write(ObjectNode oNode, String indentStr, PrintStream output, String charset)
	{
		try{
			// Any exception, including UnsupportedEncodingException from an unknown charset, is
			// printed here, so a PrintStream caller keeps the partial output and gets no signal.
			write_(oNode, indentStr, output,charset);
		}catch (Exception e) {e.printStackTrace();}
	}
	
	/** default charset을 이용하여 해당 tree를 xml로 쓰기 */
	public static void write(ObjectNode oNode, String indentStr, Writer output) throws Exception {
		write(oNode, indentStr, output,null);
	}
	
	/** 지정한 charset을 이용하여 해당 tree를 xml로 쓰기 */
	public static void write(ObjectNode oNode, String indentStr, Writer output, String charset) throws Exception {
		write_(oNode, indentStr, output,charset);
	}
	
	/** 지정한 charset을 이용하여 해당 tree를 xml로 쓰기 */
	private static void write_(ObjectNode oNode, String indentStr, Object output, String charset) throws Exception {
		//input object is folder
		if(oNode instanceof ObjectFolder){
			ObjectFolder oFolder = (ObjectFolder)oNode;
			
			boolean haveSubFolder = false;     // if there are no lower folders, write "/>"
			boolean haveSmallNode = false;     // if there are no lower nodes, write "/>" after typename
			
			for(int ii=0;ii<oFolder.getChildlen().size();ii++){
				if(oFolder.getChildlen().elementAt(ii) instanceof ObjectFolder){
					haveSubFolder = true;
				}
				else if(oFolder.getChildlen().elementAt(ii) instanceof ObjectNode){
					haveSmallNode = true;
				}
			}
			// Leaf children become attributes, so the opening tag stays unclosed; the attribute
			// loop appends to the same line and the closer is picked afterwards.
			if(haveSmallNode)print(output, indentStr+"<"+oFolder.getName());
			else {
				// A folder with no children at all is self-closed, e.g. <empty/>, and nothing else
				// is written for it.
				if(oFolder.getChildlen() == null || oFolder.getChildlen().size() ==0){
					println(output, indentStr+"<"+oFolder.getName()+"/>");
					return;
				}
				println(output, indentStr+"<"+oFolder.getName()+">");
			}
			for(int ii=0;ii<oFolder.getChildlen().size();ii++){
				if(!(oFolder.getChildlen().elementAt(ii)instanceof ObjectFolder)){
					write_(oFolder.getChildlen().elementAt(ii),indentStr+" ",output,charset);
				}
			}
			// With attributes but no subfolders the element ends as <a x="1"/>; otherwise > closes
			// the tag and a matching </a> follows the subfolders.
			if(haveSmallNode){
				if(!haveSubFolder)println(output,"/>");
				else println(output,">");
			}
			for(int ii=0;ii<oFolder.getChildlen().size();ii++){
				if(oFolder.getChildlen().elementAt(ii)instanceof ObjectFolder){
					write_(oFolder.getChildlen().elementAt(ii),indentStr+" ",output,charset);
				}
			}
			if(haveSubFolder){
				println(output, indentStr+"</"+oFolder.getName()+">");
			}
		}
		else{
			if( oNode.getObject() != null ){
				String valueString = oNode.getObject().toString();
				// 문자열 안에 "<", ">" 혹은 '"'가 존재하면
				// 그래서 element가 binary로 판단되면 base64로 변환한다.
				boolean is_BASE64 = false;
				for(int ii = 0; ii < XMLManager.ENC_64_CHARS.length; ii++){
					if(valueString.indexOf(XMLManager.ENC_64_CHARS[ii]) >=0){
						is_BASE64 = true;
						break;
					}
				}
				if(is_BASE64){
					String strEncoded;
					// Without a charset the platform default encoding is used, and the same
					// charset must be given to XMLReader for the text to decode unchanged.
					if (charset == null){ strEncoded = Base64Encoder.encode(valueString.getBytes()); }
					else{ strEncoded = Base64Encoder.encode(valueString.getBytes(charset)); }
					valueString = XMLManager.BASE64_TAG_BRGIN+strEncoded+XMLManager.BASE64_TAG_END;
				}
				// Each attribute starts with a space and ignores indentStr, so all attributes stay
				// on the tag's line.
				print(output," "+oNode.getName()+"=\""+valueString+"\"");
			}
			else
			{try{print(output," "+oNode.getName()+"=\""+oNode.getObject()+"\"");
				}catch(Exception ex){ex.printStackTrace();}
			}
		}
	}
	
	private static void print(Object output, String strWrite){
		try{
			// An output of any other type is silently ignored.
			if(output instanceof PrintStream) ((PrintStream)output).print(strWrite);
			else if (output instanceof Writer) ((Writer)output).write(strWrite);
		}catch(IOException ex){ex.printStackTrace();}
	}
	
	private static void println(Object output, String strWrite){
		try{
		if(output instanceof PrintStream) ((PrintStream)output).println(strWrite);
		else if (output instanceof Writer) ((Writer)output).write(strWrite + "\n");
		}catch(IOException ex){ex.printStackTrace();}
	}
}
