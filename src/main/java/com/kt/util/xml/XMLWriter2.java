/*
 * Writes the same XML layout as XMLWriter, with identical folder/attribute rules and Base64
 * wrapping, but every I/O failure propagates to the caller as IOException instead of being
 * printed. An unknown charset surfaces as UnsupportedEncodingException, an IOException subclass,
 * at the first value that needs Base64. Callers can therefore abort on error, though text already
 * written stays in the output.
 */
package com.kt.util.xml;

import com.kt.io.Base64Encoder;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Writer;

public class XMLWriter2{
	
	public static void write(ObjectNode oNode, String indentStr, PrintStream output) throws IOException{
		write(oNode, indentStr, output,null);
	}
	public static void write(ObjectNode oNode, String indentStr, PrintStream output, String charset) throws IOException{
		// Nothing is caught here, so a failed write stops the traversal mid-element and can leave
		// a tag unclosed.
		write_(oNode, indentStr, output,charset);
	}
	
	public static void write(ObjectNode oNode, String indentStr, Writer output) throws IOException{
		write(oNode, indentStr, output,null);
	}
	public static void write(ObjectNode oNode, String indentStr, Writer output, String charset) throws IOException{
		write_(oNode, indentStr, output,charset);
	}
	
	private static void write_(ObjectNode oNode, String indentStr, Object output, String charset) throws IOException{
		//input object is folder
		if(oNode instanceof ObjectFolder){
			ObjectFolder oFolder = (ObjectFolder)oNode;
			
			boolean haveSubFolder = false;     // if there are no lower folders, write "/>"
			boolean haveSmallNode = false;     // if there are no lower nodes, write "/>" after typename
			
			// Both flags are set before anything is written, because the opening tag's shape
			// depends on whether leaves and subfolders exist.
			for(int ii=0;ii<oFolder.getChildlen().size();ii++){
				if(oFolder.getChildlen().elementAt(ii) instanceof ObjectFolder){
					haveSubFolder = true;
				}
				else if(oFolder.getChildlen().elementAt(ii) instanceof ObjectNode){
					haveSmallNode = true;
				}
			}
			if(haveSmallNode)print(output, indentStr+"<"+oFolder.getName());
			else {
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
			if(haveSmallNode){
				// A folder with both attributes and subfolders gets > here, then its subfolders,
				// then an explicit end tag.
				if(!haveSubFolder)println(output,"/>");
				else println(output,">");
			}
			for(int ii=0;ii<oFolder.getChildlen().size();ii++){
				if(oFolder.getChildlen().elementAt(ii)instanceof ObjectFolder){
					write_(oFolder.getChildlen().elementAt(ii),indentStr+" ",output,charset);
				}
			}
			if(haveSubFolder){
				// Only folders with subfolders get an end tag; one whose children are all leaves
				// was already closed with />.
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
				// For example a value a<b is written as the begin marker, its encoded bytes and
				// the end marker, which XMLReader.getValue strips and decodes.
				if(is_BASE64){
					String strEncoded;
					if (charset == null){ strEncoded = Base64Encoder.encode(valueString.getBytes()); }
					else{ strEncoded = Base64Encoder.encode(valueString.getBytes(charset)); }
					valueString = XMLManager.BASE64_TAG_BRGIN+strEncoded+XMLManager.BASE64_TAG_END;
				}
				print(output," "+oNode.getName()+"=\""+valueString+"\"");
			}
			else{try{
				// getObject() is null here, so the concatenation writes name="null", which reads
				// back as the string null.
				print(output," "+oNode.getName()+"=\""+oNode.getObject()+"\"");}
				catch(RuntimeException ex){ex.printStackTrace();}
			}
		}
	}
	
	private static void print(Object output, String strWrite) throws IOException{
		if(output instanceof PrintStream) ((PrintStream)output).print(strWrite);
		else if (output instanceof Writer) ((Writer)output).write(strWrite);
	}
	
	private static void println(Object output, String strWrite) throws IOException{
		// A PrintStream uses the platform line separator while a Writer always gets \n, so the
		// bytes differ between the two targets.
		if(output instanceof PrintStream) ((PrintStream)output).println(strWrite);
		else if (output instanceof Writer) ((Writer)output).write(strWrite + "\n");
	}
}
