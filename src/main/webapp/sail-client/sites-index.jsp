<html><body>module: <%= request.getAttribute("module") %></body></html>
