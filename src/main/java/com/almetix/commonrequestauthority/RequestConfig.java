package com.almetix.commonrequestauthority;

/**
 * Holds the tag names and current values for the license request and response XML, with one
 * private field per tag and per value. generateXml2 reads the values to build a response document,
 * and parseConfig writes parsed text into a fresh instance through the setters. Tag names are
 * fixed except rootTag and rdTag; values keep the defaults below until a setter replaces them.
 */
class RequestConfig
{
	//-------------------<ks><k><rp>------------------
    private String rootTag = "ks";
    private String keyTag = "k";
    /**
     * Name of the block that parseConfig reads for v, csn, hsn and os.
     */
    private String blockTag = "b";
    private String versionTag = "v";
    private String version = "1.0";
    private String csnTag = "csn";
    /**
     * Written as the text of the csn element by generateXml2 and replaced by parsed csn text,
     * despite the field name.
     */
    private String encodingKey = "abcdefghijklmnopqrABCDEFGHIJKLMNOPQRstuvwxyzSTUVWXYZ0123456789+/=TKVx8+vWTKAY4SzCTIFoUW==";
    private String hsnTag = "hsn";
    /**
     * Pairs with hsnTag: emitted as hsn text and overwritten by parsed hsn values.
     */
    private String codeTable = "abcdefghij";
    /**
     * The p block supplies pc, pt and ed to parseConfig.
     */
    private String productTag = "p";
    private String pcTag = "pc";
    private String pcValue = "";
    private String productTypeTag = "pt";
    private String productTypeValue = "";
    private String expireDateTag = "ed";
    /**
     * No default, so it stays null until an ed value is parsed from a p or rr block; both blocks
     * write here.
     */
    private String payload;
    /**
     * Both the element generateXml2 nests under k and a block name parseConfig looks for; it
     * supplies ten of the sub-elements.
     */
    private String responseTag = "rp";
    private String activeCodeTag = "ac";
    /**
     * Emitted as ac text and replaced by a parsed ac value.
     */
    private String appKey = "YOUR_APP_KEY";
    private String hiTag = "hi";
    /**
     * Emitted as hi text and replaced by a parsed hi value.
     */
    private String contactNumber = "10000000000";
    private String tidTag = "tid";
    private String tidValue = "201404140213547";
    private String rpcTag = "rpc";
    /**
     * Emitted as the rpc text of the response; LicenseResponse looks up an rp entry by its rpc
     * text.
     */
    private String rpcValue = "1";
    private String rtTag = "rt";
    private String rtValue = "1";
    private String errorTag = "er";
    private String errorValue = "0";
    /**
     * The rr block supplies f, e, et and ed to parseConfig.
     */
    private String resultTag = "rr";
    private String fTag = "f";
    private String fValue = "";
    private String eTag = "e";
    private String eValue = "";
    private String etTag = "et";
    private String etValue = "1";
    /**
     * Emitted as os text by generateXml2; parseConfig reads os from both the b and rp blocks.
     */
    private String osTag = "os";
    private String osValue = "1";
    private String rdTag = "rd";
    private String rdValue = "";
    
    
    public String getRtValue()
    {
      return this.rtValue;
    }
    
    public String getErrorTag()
    {
      return this.errorTag;
    }
    
    public String getErrorValue()
    {
      return this.errorValue;
    }
    
    public String getResultTag()
    {
      return this.resultTag;
    }
    
    public String getFTag()
    {
      return this.fTag;
    }
    
    public String getFValue()
    {
      return this.fValue;
    }
    
    public String getETag()
    {
      return this.eTag;
    }
    
    public String getEValue()
    {
      return this.eValue;
    }
    
    public String getEtTag()
    {
      return this.etTag;
    }
    
    public String getEtValue()
    {
      return this.etValue;
    }
    
    public String getOsValue()
    {
      return this.osValue;
    }
    
    public String getOsTag()
    {
      return this.osTag;
    }
    
    public String getRdTag()
    {
      return this.rdTag;
    }
    
    public String getRdValue()
    {
      return this.rdValue;
    }
    
    public String getRootTag()
    {
      return this.rootTag;
    }
    
    public String getKeyTag()
    {
      return this.keyTag;
    }
    
    public String getBlockTag()
    {
      return this.blockTag;
    }
    
    public String getVersionTag()
    {
      return this.versionTag;
    }
    
    public String getVersion()
    {
      return this.version;
    }
    
    public String getCsnTag()
    {
      return this.csnTag;
    }
    
    /**
     * Returns the value that generateXml2 writes under csn.
     */
    public String getEncodingKey()
    {
      return this.encodingKey;
    }
    
    public String getHsnTag()
    {
      return this.hsnTag;
    }
    
    /**
     * Returns the value written under hsn.
     */
    public String getCodeTable()
    {
      return this.codeTable;
    }
    
    public String getProductTag()
    {
      return this.productTag;
    }
    
    public String getPcTag()
    {
      return this.pcTag;
    }
    
    public String getPcValue()
    {
      return this.pcValue;
    }
    
    public String getProductTypeTag()
    {
      return this.productTypeTag;
    }
    
    public String getProductTypeValue()
    {
      return this.productTypeValue;
    }
    
    public String getExpireDateTag()
    {
      return this.expireDateTag;
    }
    
    public String getPayload()
    {
      return this.payload;
    }
    
    public String getResponseTag()
    {
      return this.responseTag;
    }
    
    public String getActiveCodeTag()
    {
      return this.activeCodeTag;
    }
    
    public String getAppKey()
    {
      return this.appKey;
    }
    
    public String getHiTag()
    {
      return this.hiTag;
    }
    
    public String getContactNumber()
    {
      return this.contactNumber;
    }
    
    public String getTidTag()
    {
      return this.tidTag;
    }
    
    public String getTidValue()
    {
      return this.tidValue;
    }
    
    public String getRpcTag()
    {
      return this.rpcTag;
    }
    
    public String getRpcValue()
    {
      return this.rpcValue;
    }
    
    public String getRtTag()
    {
      return this.rtTag;
    }
    
    public void setVersion(String version)
    {
      this.version = version;
    }
    
    public void setEncodingKey(String encodingKey)
    {
      this.encodingKey = encodingKey;
    }
    
    public void setCodeTable(String codeTable)
    {
      this.codeTable = codeTable;
    }
    
    public void setPcValue(String pcValue)
    {
      this.pcValue = pcValue;
    }
    
    public void setProductTypeValue(String productTypeValue)
    {
      this.productTypeValue = productTypeValue;
    }
    
    /**
     * Called for ed from both the p and rr blocks, so the later block in the document decides the
     * value.
     */
    public void setPayload(String payload)
    {
      this.payload = payload;
    }
    
    public void setAppKey(String appKey)
    {
      this.appKey = appKey;
    }
    
    public void setContactNumber(String contactNumber)
    {
      this.contactNumber = contactNumber;
    }
    
    public void setTidValue(String tidValue)
    {
      this.tidValue = tidValue;
    }
    
    public void setRpcValue(String rpcValue)
    {
      this.rpcValue = rpcValue;
    }
    
    public void setRtValue(String rtValue)
    {
      this.rtValue = rtValue;
    }
    
    public void setErrorValue(String errorValue)
    {
      this.errorValue = errorValue;
    }
    
    public void setFValue(String fValue)
    {
      this.fValue = fValue;
    }
    
    public void setEValue(String eValue)
    {
      this.eValue = eValue;
    }
    
    public void setEtValue(String etValue)
    {
      this.etValue = etValue;
    }
    
    public void setOsValue(String osValue)
    {
      this.osValue = osValue;
    }
    
    /**
     * rdTag and rootTag are the only tag names with setters; every other tag name keeps its
     * initializer.
     */
    public void setRdTag(String rdTag)
    {
      this.rdTag = rdTag;
    }
    
    public void setRdValue(String rdValue)
    {
      this.rdValue = rdValue;
    }
    
    /**
     * Changing the root tag does not affect generateXml2, which starts from keyTag.
     */
    public void setRootTag(String rootTag)
    {
      this.rootTag = rootTag;
    }
 
}
