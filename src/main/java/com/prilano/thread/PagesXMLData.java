/*
 * Holds the values collected from a pages XML parse: a page count and four string lists. Each set
 * method appends one entry instead of replacing, so duplicates are kept and order follows the
 * calls. The getters return the live lists themselves.
 */
package com.prilano.thread;

import java.util.ArrayList;

class PagesXMLData{
	// Setup for xml element *** begin ***

	private int pageCount = 0;

	private ArrayList<String> fpage = new ArrayList<String>();
	private ArrayList<String> fdata = new ArrayList<String>();
	private ArrayList<String> fmini = new ArrayList<String>();
	private ArrayList<String> fsections = new ArrayList<String>();

	// Setup for xml element *** end ***


	public int getPageCount() {
		return this.pageCount;
	}

	/**
	 * Stored apart from the list sizes; nothing here checks that the count matches them.
	 */
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}


	//-----------------------------------
	// FPAGE
	//-----------------------------------
	public ArrayList<String> getFpage() {
		return fpage;
	}

	public void setFpage(String fpage) {
		this.fpage.add(fpage);
	}


	//-----------------------------------
	// FDATA
	//-----------------------------------
	public ArrayList<String> getFdata() {
		return fdata;
	}

	public void setFdata(String fdata) {
		this.fdata.add(fdata);
	}



	//-----------------------------------
	// FMINI
	//-----------------------------------
	public ArrayList<String> getFmini() {
		return fmini;
	}

	public void setFmini(String fmini) {
		this.fmini.add(fmini);
	}



	//-----------------------------------
	// FSECTIONS
	//-----------------------------------
	public ArrayList<String> getFsections() {
		return fsections;
	}

	public void setFsections(String fsections) {
		this.fsections.add(fsections);
	}
	



}
