/*
 * Reads and writes the license XML with dom4j. parseString and readFile turn text or a file into a
 * Document, parseConfig flattens known child elements into a tag-to-value map, and generateXml2
 * builds a response document from a RequestConfig. One shared instance is handed out by
 * getInstance. Failures are swallowed and show up as a null document, an empty or partial map or
 * an empty string, not as exceptions.
 */
package com.almetix.commonrequestauthority;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

class LicenseXmlHelper
{
  private static LicenseXmlHelper instance;
  
  private LicenseXmlHelper()
  {
  }
  
  /**
   * Creates the instance on first call and returns the same one afterwards; the helper has no
   * fields, so sharing it carries no data between callers.
   */
  public static LicenseXmlHelper getInstance()
  {
    if (instance == null) {
      instance = new LicenseXmlHelper();
    }
    return instance;
  }
  
  /**
   * Returns null if the file cannot be read or parsed, since DocumentException is caught without a
   * trace.
   */
  public Document readFile(String path)
  {
    File file = new File(path);
    SAXReader reader = new SAXReader();
    Document doc = null;
    try
    {
      doc = reader.read(file);
    }
    catch (DocumentException e)
    {
    }
    return doc;
  }
  
  
  /**
   * Builds a k element as document root with a single rp child, then adds v, ac, csn, os, hsn, hi,
   * tid, rpc, rt and er in that fixed order from the config's current values. The pairings differ
   * from the field names: csn carries the encoding key, hsn the code table, ac the app key and hi
   * the contact number. Returns the serialized XML, or an empty string if any step throws.
   */
  public String generateXml2(RequestConfig rc){

		try {
			Document document = DocumentHelper.createDocument();
			document.setXMLEncoding("UTF-8");
			org.dom4j.b_2 root = document.addElement(rc.getKeyTag()).addElement(rc.getResponseTag());
			root.addElement(rc.getVersionTag()).setText(rc.getVersion());
			root.addElement(rc.getActiveCodeTag()).setText(rc.getAppKey());
			root.addElement(rc.getCsnTag()).setText(rc.getEncodingKey());
			root.addElement(rc.getOsTag()).setText(rc.getOsValue());
			root.addElement(rc.getHsnTag()).setText(rc.getCodeTable());
			root.addElement(rc.getHiTag()).setText(rc.getContactNumber());
			root.addElement(rc.getTidTag()).setText(rc.getTidValue());
			root.addElement(rc.getRpcTag()).setText(rc.getRpcValue());
			root.addElement(rc.getRtTag()).setText(rc.getRtValue());
			root.addElement(rc.getErrorTag()).setText(rc.getErrorValue());
			return document.asXML();

		} catch (Exception e) {
			new StringBuilder("generateXml(...):").append(e.toString());
			e.printStackTrace();
		}
		return "";
		
	}
  /**
   * Walks the root's direct children and reads the known sub-elements of the b, p, rp and rr
   * blocks into a map keyed by tag name. Block names are matched ignoring case, sub-element names
   * exactly. A null document throws inside the try, so the result is then an empty map.
   */
  public Map<String, String> parseConfig(Document doc)
  {
    // Only a scratch object for tag names and temporary values; it is never returned, so callers
    // get just the map.
    RequestConfig rc = new RequestConfig();
    Map<String, String> rcMap = new HashMap();
    try
    {
      Element rootElement = doc.getRootElement();
      List eles = rootElement.elements();
      for (int i = 0; i < eles.size(); i++)
      {
        String name = ((Element)eles.get(i)).getName();
        // elementIterator(name) visits every root child with this name, so a name that appears
        // twice is processed twice in full; puts overwrite, so the map ends with the last
        // element's values either way.
        Iterator elementsIterator = rootElement.elementIterator(name);
        while (elementsIterator.hasNext())
        {
        	Element element = (Element)elementsIterator.next();
          if (name.equalsIgnoreCase(rc.getBlockTag()))
          {
            // Empty or missing sub-elements are skipped, leaving any earlier value for that key in
            // place.
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getVersionTag())))
            {
              rc.setVersion(element.elementTextTrim(rc.getVersionTag()));
              // Keys are tag names shared across blocks: v, csn, hsn and os from b and rp, and ed
              // from p and rr, land in the same entry, so whichever block comes later in the
              // document wins.
              rcMap.put(rc.getVersionTag(), rc.getVersion());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getCsnTag())))
            {
              rc.setEncodingKey(element.elementTextTrim(rc.getCsnTag()));
              rcMap.put(rc.getCsnTag(), rc.getEncodingKey());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getHsnTag())))
            {
              rc.setCodeTable(element.elementTextTrim(rc.getHsnTag()));
              rcMap.put(rc.getHsnTag(), rc.getCodeTable());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getOsTag())))
            {
              rc.setOsValue(element.elementTextTrim(rc.getOsTag()));
              rcMap.put(rc.getOsTag(), rc.getOsValue());
            }
          }
          if (name.equalsIgnoreCase(rc.getProductTag()))
          {
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getPcTag())))
            {
              rc.setPcValue(element.elementTextTrim(rc.getPcTag()));
              rcMap.put(rc.getPcTag(), rc.getPcValue());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getProductTypeTag())))
            {
              rc.setProductTypeValue(element.elementTextTrim(rc.getProductTypeTag()));
              rcMap.put(rc.getProductTypeTag(), rc.getProductTypeValue());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getExpireDateTag())))
            {
              // The expiry-date text is stored via setPayload; the map key is still the ed tag.
              rc.setPayload(element.elementTextTrim(rc.getExpireDateTag()));
              rcMap.put(rc.getExpireDateTag(), rc.getPayload());
            }
          }
          if (name.equalsIgnoreCase(rc.getResponseTag()))
          {
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getVersionTag())))
            {
              rc.setVersion(element.elementTextTrim(rc.getVersionTag()));
              rcMap.put(rc.getVersionTag(), rc.getVersion());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getActiveCodeTag())))
            {
              rc.setAppKey(element.elementTextTrim(rc.getActiveCodeTag()));
              rcMap.put(rc.getActiveCodeTag(), rc.getAppKey());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getCsnTag())))
            {
              rc.setEncodingKey(element.elementTextTrim(rc.getCsnTag()));
              rcMap.put(rc.getCsnTag(), rc.getEncodingKey());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getOsTag())))
            {
              rc.setOsValue(element.elementTextTrim(rc.getOsTag()));
              rcMap.put(rc.getOsTag(), rc.getOsValue());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getHsnTag())))
            {
              rc.setCodeTable(element.elementTextTrim(rc.getHsnTag()));
              rcMap.put(rc.getHsnTag(), rc.getCodeTable());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getHiTag())))
            {
              rc.setContactNumber(element.elementTextTrim(rc.getHiTag()));
              rcMap.put(rc.getHiTag(), rc.getContactNumber());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getTidTag())))
            {
              rc.setTidValue(element.elementTextTrim(rc.getTidTag()));
              rcMap.put(rc.getTidTag(), rc.getTidValue());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getRpcTag())))
            {
              rc.setRpcValue(element.elementTextTrim(rc.getRpcTag()));
              rcMap.put(rc.getRpcTag(), rc.getRpcValue());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getRtTag())))
            {
              rc.setRtValue(element.elementTextTrim(rc.getRtTag()));
              rcMap.put(rc.getRtTag(), rc.getRtValue());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getErrorTag())))
            {
              rc.setErrorValue(element.elementTextTrim(rc.getErrorTag()));
              rcMap.put(rc.getErrorTag(), rc.getErrorValue());
            }
          }
          if (name.equalsIgnoreCase(rc.getResultTag())) {
          	
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getFTag())))
            {
              rc.setFValue(element.elementTextTrim(rc.getFTag()));
              rcMap.put(rc.getFTag(), rc.getFValue());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getETag())))
            {
              rc.setEValue(element.elementTextTrim(rc.getETag()));
              rcMap.put(rc.getETag(), rc.getEValue());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getEtTag())))
            {
              rc.setEtValue(element.elementTextTrim(rc.getEtTag()));
              rcMap.put(rc.getEtTag(), rc.getEtValue());
            }
            if (!TextUtils.isEmpty(element.elementTextTrim(rc.getExpireDateTag())))
            {
              rc.setPayload(element.elementTextTrim(rc.getExpireDateTag()));
              rcMap.put(rc.getExpireDateTag(), rc.getPayload());
            }
          }
        }
      }
    }
    catch (Exception e)    {
      // A failure mid-walk still returns the entries gathered so far.
      e.printStackTrace();
    }
    return rcMap;
  }
  
  /**
   * Returns null on malformed text; the exception is only converted to a string and dropped.
   */
  public Document parseString(String xmlString)
  {
    Document doc = null;
    try
    {
      doc = DocumentHelper.parseText(xmlString);
    }
    catch (DocumentException e)
    {
      e.toString();
    }
    return doc;
  }
  
  

}
